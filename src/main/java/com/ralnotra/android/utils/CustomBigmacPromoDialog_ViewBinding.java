/*
 * Connects the dialog's four view fields to views found under a source view, and clears them again
 * on unbind. The constructor fills each field by id and expected class. unbind nulls its own
 * target reference first, so a second call throws instead of repeating.
 */
package com.ralnotra.android.utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.button.ButtonArchSansBold;
import com.ralnotra.android.widget.textview.TextViewArchSans;
import com.ralnotra.android.widget.textview.TextViewArchSansBold;

import butterknife.internal.Utils;

public class CustomBigmacPromoDialog_ViewBinding implements Unbinder {
  private CustomBigmacPromoDialog target;

  @UiThread
  public CustomBigmacPromoDialog_ViewBinding(CustomBigmacPromoDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails here rather than
    // later when the dialog uses the field.
    target.titleDialog = Utils.findRequiredViewAsType(source, R.id.titleDialog, "field 'titleDialog'", TextViewArchSansBold.class);
    target.contentDialog = Utils.findRequiredViewAsType(source, R.id.contentDialog, "field 'contentDialog'", TextViewArchSans.class);
    target.btAcceptDialog = Utils.findRequiredViewAsType(source, R.id.btAcceptDialog, "field 'btAcceptDialog'", ButtonArchSansBold.class);
    target.btCancelDialog = Utils.findRequiredViewAsType(source, R.id.btCancelDialog, "field 'btCancelDialog'", ButtonArchSansBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBigmacPromoDialog target = this.target;
    // After the first unbind there is nothing left to clear, so a repeated call is reported as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDialog = null;
    target.contentDialog = null;
    target.btAcceptDialog = null;
    target.btCancelDialog = null;
  }
}
