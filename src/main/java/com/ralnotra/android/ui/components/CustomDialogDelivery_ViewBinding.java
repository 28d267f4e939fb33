/*
 * Connects a CustomDialogDelivery to the views inside its inflated layout. The constructor looks
 * up the title, description and both buttons, stores them in the dialog's fields, and routes each
 * button click to onClickPositive or onClickNegative. unbind() clears those fields and click
 * listeners, and it works only once.
 */
package com.ralnotra.android.ui.components;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomDialogDelivery_ViewBinding implements Unbinder {
  private CustomDialogDelivery target;

  private View btnPositiveView;

  private View btnNegativeView;

  @UiThread
  public CustomDialogDelivery_ViewBinding(final CustomDialogDelivery target, View source) {
    this.target = target;

    View view;
    // Utils throws if the id is missing or the view has the wrong type, so a layout without these
    // views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onClickPositive'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call
    // onClickPositive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onClickNegative'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickNegative();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialogDelivery target = this.target;
    // A second unbind fails here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.btnPositive = null;
    target.btnNegative = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the old target.
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
  }
}
