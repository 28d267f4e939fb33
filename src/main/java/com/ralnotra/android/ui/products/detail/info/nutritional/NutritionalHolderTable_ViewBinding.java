/*
 * Connects the four cells of a nutrient row to views in the given tree and nulls them on unbind. A
 * second unbind raises an IllegalStateException.
 */
package com.ralnotra.android.ui.products.detail.info.nutritional;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class NutritionalHolderTable_ViewBinding implements Unbinder {
  private NutritionalHolderTable target;

  public NutritionalHolderTable_ViewBinding(NutritionalHolderTable target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.colum1, "field 'title'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.colum2, "field 'unit'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.colum3, "field 'product'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.colum4, "field 'percent'", TextView.class);
  }

  @Override
  public void unbind() {
    NutritionalHolderTable target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so later calls hit the null check.
    this.target = null;

    target.title = null;
    target.unit = null;
    target.product = null;
    target.percent = null;
  }
}
