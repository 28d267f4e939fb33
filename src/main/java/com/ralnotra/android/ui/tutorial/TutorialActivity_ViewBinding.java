/*
 * Binds the pager, the dot tabs and the frame layout of TutorialActivity, and wires the toolbar
 * close button to onClickSkip. The button view is kept here so that unbind can remove its listener
 * after the activity's fields are cleared. Lookups throw if an id is missing or has the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.ralnotra.android.ui.tutorial;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View closeButtonView;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", TabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // An untyped lookup is enough here because only a click listener is attached; the description
    // names the method in any failure message.
    view = Utils.findRequiredView(source, R.id.toolbarCloseTutorial, "method 'onClickSkip'");
    closeButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsLayout = null;
    target.frameLayout = null;

    // Removing the listener stops the button from referencing the activity after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
