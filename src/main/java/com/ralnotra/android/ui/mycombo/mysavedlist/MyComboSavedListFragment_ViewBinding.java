/*
 * Fills the fragment's three view fields by id and type, and wires the create view to createNew
 * through a debouncing click listener. unbind nulls the fields and removes that listener. It works
 * only once: a second call throws IllegalStateException.
 */
package com.ralnotra.android.ui.mycombo.mysavedlist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyComboSavedListFragment_ViewBinding implements Unbinder {
  private MyComboSavedListFragment target;

  /**
   * The create view is kept only so unbind can remove its click listener.
   */
  private View createButton;

  @UiThread
  public MyComboSavedListFragment_ViewBinding(final MyComboSavedListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mListMyCombos = Utils.findRequiredViewAsType(source, R.id.rvMyCombos, "field 'mListMyCombos'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircularProgressView.class);
    target.mTvNotCombos = Utils.findRequiredViewAsType(source, R.id.tvNotCombos, "field 'mTvNotCombos'", TextView.class);
    // Only the id is checked here, because this view is used just for its click.
    view = Utils.findRequiredView(source, R.id.rlCreate, "method 'createNew'");
    createButton = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so createNew
    // is not triggered twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboSavedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListMyCombos = null;
    target.mProgressView = null;
    target.mTvNotCombos = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    createButton.setOnClickListener(null);
    createButton = null;
  }
}
