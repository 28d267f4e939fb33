/*
 * Connects the allergen fragment's product name, section layout and table layout fields to views
 * in the given tree, and nulls them on unbind. A second unbind raises an IllegalStateException.
 */
package com.ralnotra.android.ui.products.detail.info.allergens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class AllergensFragment_ViewBinding implements Unbinder {
  private AllergensFragment target;

  public AllergensFragment_ViewBinding(AllergensFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of another type.
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mAllergensLayout = Utils.findRequiredViewAsType(source, R.id.allergensLayout, "field 'mAllergensLayout'", LinearLayout.class);
    target.mAllergensTableView = Utils.findRequiredViewAsType(source, R.id.nutritional_detail_allergens_table, "field 'mAllergensTableView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllergensFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind hit the null check.
    this.target = null;

    target.mProductName = null;
    target.mAllergensLayout = null;
    target.mAllergensTableView = null;
  }
}
