/*
 * Binds the fragment's pager and tab strip from its inflated view and releases them on unbind.
 * Both views are required: a missing id or a wrong type makes the constructor throw. A second
 * unbind throws because target is already null.
 */
package com.ralnotra.android.ui.offers.detail;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.widget.LockableViewPager;

import butterknife.internal.Utils;

public class OffersDetailTabFragment_ViewBinding implements Unbinder {
  private OffersDetailTabFragment target;

  public OffersDetailTabFragment_ViewBinding(OffersDetailTabFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LockableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OffersDetailTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
