/*
 * Binds the list view of ProductSelectorFragment from a root view and releases it on unbind;
 * unbind may run only once per binding.
 */
package com.ralnotra.android.ui.products.selector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class ProductSelectorFragment_ViewBinding implements Unbinder {
  private ProductSelectorFragment target;

  public ProductSelectorFragment_ViewBinding(ProductSelectorFragment target, View source) {
    this.target = target;

    // Throws if item_list is missing or is not a RecyclerView.
    target.mItemList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mItemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above.
    this.target = null;

    target.mItemList = null;
  }
}
