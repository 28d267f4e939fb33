/*
 * Copies the title text view and the toolbar out of the inflated view into the products activity's
 * fields, and nulls both on unbind. Both lookups are required, so a layout missing either id fails
 * at bind time instead of leaving a null field.
 */
package com.ralnotra.android.ui.products;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  public ProductsActivity_ViewBinding(ProductsActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarProduct = Utils.findRequiredViewAsType(source, R.id.toolbar_product, "field 'mToolbarProduct'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProductsActivity target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarProduct = null;
  }
}
