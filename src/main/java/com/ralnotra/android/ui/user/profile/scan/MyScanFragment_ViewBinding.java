/*
 * Binds MyScanFragment's pager and tab layout to views under the given root and nulls both fields
 * in unbind. Construction fails if either id is absent or has another view type, and a second
 * unbind call throws.
 */
package com.ralnotra.android.ui.user.profile.scan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class MyScanFragment_ViewBinding implements Unbinder {
  private MyScanFragment target;

  @UiThread
  public MyScanFragment_ViewBinding(MyScanFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerScan, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsScan, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released, so a repeated unbind is rejected
    // above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
