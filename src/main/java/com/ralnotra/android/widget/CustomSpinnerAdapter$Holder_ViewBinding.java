/*
 * Butter Knife binding for the spinner adapter's holder. The constructor finds the required
 * TextView by id in the row view and stores it in the holder, and unbind clears it.
 */
package com.ralnotra.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public final class CustomSpinnerAdapter$Holder_ViewBinding implements Unbinder {
  private CustomSpinnerAdapter.Holder target;

  public CustomSpinnerAdapter$Holder_ViewBinding(CustomSpinnerAdapter.Holder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.textview, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomSpinnerAdapter.Holder target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
