/*
 * Connects KidHolder's annotated fields and its clean click handler to views found by id in the
 * row, for the instance that ButterKnife.bind creates in KidHolder's constructor. A view that is
 * missing or of the wrong type makes the lookup throw. unbind may run once: it nulls the holder's
 * fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.ralnotra.android.ui.user.widgets.kids;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KidHolder_ViewBinding implements Unbinder {
  private KidHolder target;

  private View viewTextClean;

  public KidHolder_ViewBinding(final KidHolder target, View source) {
    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'inputName'", CustomTextInputLayout.class);
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.tilBirthday, "field 'inputDate'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.textClean, "field 'textClean' and method 'onClickClean'");
    target.textClean = Utils.castView(view, R.id.textClean, "field 'textClean'", TextView.class);
    viewTextClean = view;
    // Debounced, so a rapid double tap does not run onClickClean twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClean();
      }
    });
  }

  @Override
  public void unbind() {
    KidHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputDate = null;
    target.textClean = null;

    viewTextClean.setOnClickListener(null);
    viewTextClean = null;
  }
}
