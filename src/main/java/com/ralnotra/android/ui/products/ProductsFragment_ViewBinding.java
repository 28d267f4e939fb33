/*
 * Fills the fragment's grid list field from its view and nulls it on unbind. The target reference
 * is dropped first, so calling unbind twice throws.
 */
package com.ralnotra.android.ui.products;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.GridRecyclerView;

import butterknife.internal.Utils;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    target.mItemList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mItemList'", GridRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemList = null;
  }
}
