/*
 * Looks up the activity's pager, toolbar and title text in the given view and assigns them to its
 * fields; unbind sets those fields back to null. Each lookup throws if the id is missing or the
 * view has another type. A second unbind throws because the target reference is already cleared.
 */
package com.ralnotra.android.ui.happyBirthday;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class HappyBirthdayActivity_ViewBinding implements Unbinder {
  private HappyBirthdayActivity target;

  public HappyBirthdayActivity_ViewBinding(HappyBirthdayActivity target, View source) {
    this.target = target;

    target.pagerInvitations = Utils.findRequiredViewAsType(source, R.id.pagerInvitations, "field 'pagerInvitations'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'textToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HappyBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerInvitations = null;
    target.toolbar = null;
    target.textToolbarTitle = null;
  }
}
