/*
 * Connects a SelectorAdapter.ItemHolder to the views of its item row for ButterKnife, which finds
 * this class under the nested class's binary name plus _ViewBinding. The container view is both
 * stored in a field and given the debounced click handler, and unbind clears both fields and the
 * listener.
 */
package com.ralnotra.android.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectorAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelectorAdapter.ItemHolder target;

  private View viewContainer;

  @UiThread
  public SelectorAdapter$ItemHolder_ViewBinding(final SelectorAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_container, "field 'container' and method 'onContainerClicked'");
    // The view found once is cast to FrameLayout for the field and also kept so unbind can remove
    // its listener.
    target.container = Utils.castView(view, R.id.item_container, "field 'container'", FrameLayout.class);
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorAdapter.ItemHolder target = this.target;
    // Throws on a second call because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
