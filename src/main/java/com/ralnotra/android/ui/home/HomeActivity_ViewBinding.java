/*
 * Fills and clears HomeActivity's four bound views. The superclass binds the toolbar first, then
 * each view is looked up by id in source, and a view that is missing or of the wrong type makes
 * the lookup throw. unbind sets them back to null before handing on to the superclass.
 */
package com.ralnotra.android.ui.home;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.ToolbarActivity_ViewBinding;
import com.ralnotra.android.widget.CustomViewPager;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private HomeActivity target;

  /**
   * The toolbar views are bound by the superclass; the pager, tabs, banner and loading view here.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_pager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.banner = Utils.findRequiredView(source, R.id.home_banner, "field 'banner'");
    target.loadingView = Utils.findRequiredView(source, R.id.home_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above instead of
    // running again.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.banner = null;
    target.loadingView = null;

    super.unbind();
  }
}
