/*
 * Wires ToolbarActivity's bound fields and its label click to views found under a source view.
 * unbind undoes that wiring once, and a second call throws.
 */
package com.ralnotra.android.ui.common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolbarActivity_ViewBinding implements Unbinder {
  private ToolbarActivity target;

  private View viewTextUserToolbar;

  public ToolbarActivity_ViewBinding(final ToolbarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.textUserToolbar, "field 'textUserToolbar' and method 'onClickTextUser'");
    target.textUserToolbar = Utils.castView(view, R.id.textUserToolbar, "field 'textUserToolbar'", BaseTextView.class);
    viewTextUserToolbar = view;
    // The debouncing listener ignores clicks that follow a handled one too closely, so rapid taps
    // reach onClickTextUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTextUser();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserToolbar = null;
    target.mToolbar = null;

    // The view reference kept above is what lets unbind remove the click listener, so the view
    // stops calling into the activity.
    viewTextUserToolbar.setOnClickListener(null);
    viewTextUserToolbar = null;
  }
}
