/*
 * Looks up five views of the product detail layout, stores them in the activity's fields and nulls
 * them all on unbind. Every lookup is required, so a layout lacking any of these ids fails at bind
 * time. Unbind drops its own reference first, so a second call throws.
 */
package com.ralnotra.android.ui.products.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomViewPager;

import butterknife.internal.Utils;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The animation frame is taken as a plain View because the activity only changes its
    // visibility.
    target.mFrameAnimation = Utils.findRequiredView(source, R.id.imageLayout, "field 'mFrameAnimation'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_pager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Guards against a double unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.toolbar = null;
    target.mFrameAnimation = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
