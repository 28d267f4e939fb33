/*
 * Connects the seven cells of the energy row to views in the given tree and nulls them all on
 * unbind. Four cells match the plain nutrient row and three hold the second value set. A second
 * unbind raises an IllegalStateException.
 */
package com.ralnotra.android.ui.products.detail.info.nutritional;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class NutritionalHolderTableCalories_ViewBinding implements Unbinder {
  private NutritionalHolderTableCalories target;

  public NutritionalHolderTableCalories_ViewBinding(NutritionalHolderTableCalories target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.colum1, "field 'title'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.colum2, "field 'unit'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.colum3, "field 'product'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.colum4, "field 'percent'", TextView.class);
    // The second value set uses ids colum22 to colum24, so the layout passed in must contain both
    // sets of cells.
    target.unitKcal = Utils.findRequiredViewAsType(source, R.id.colum22, "field 'unitKcal'", TextView.class);
    target.productKcal = Utils.findRequiredViewAsType(source, R.id.colum23, "field 'productKcal'", TextView.class);
    target.percentKcal = Utils.findRequiredViewAsType(source, R.id.colum24, "field 'percentKcal'", TextView.class);
  }

  @Override
  public void unbind() {
    NutritionalHolderTableCalories target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first makes any later unbind fail the check above.
    this.target = null;

    target.title = null;
    target.unit = null;
    target.product = null;
    target.percent = null;
    target.unitKcal = null;
    target.productKcal = null;
    target.percentKcal = null;
  }
}
