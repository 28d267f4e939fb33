/*
 * Binds the screen's grid, carousel, dots, error views, refresh layout, retry button and
 * placeholder from the inflated view, and wires the retry button's click to onClickRetry. Every
 * lookup is required, so a missing id or a wrong view type makes the constructor throw with the
 * field description in its message. unbind nulls every field, detaches the click listener and may
 * run only once.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyMcDonaldsOffersFragment_ViewBinding implements Unbinder {
  private MyMcDonaldsOffersFragment target;

  private View viewRetry;

  public MyMcDonaldsOffersFragment_ViewBinding(final MyMcDonaldsOffersFragment target,
                                               View source) {
    this.target = target;

    View view;
    target.rvOffersGridLayout = Utils.findRequiredViewAsType(source, R.id.rvOffersGridLayout, "field 'rvOffersGridLayout'", RecyclerView.class);
    target.viewPagerCarousel = Utils.findRequiredViewAsType(source, R.id.viewPagerCarousel, "field 'viewPagerCarousel'", ViewPager2.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDotsCarousel, "field 'dotsLayout'", TabLayout.class);
    target.layoutNoConnection = Utils.findRequiredView(source, R.id.layoutNoConnection, "field 'layoutNoConnection'");
    target.textConnectionProblem = Utils.findRequiredViewAsType(source, R.id.textConnectionProblem, "field 'textConnectionProblem'", BaseTextView.class);
    target.imageConnectionProblem = Utils.findRequiredViewAsType(source, R.id.imageConnectionProblem, "field 'imageConnectionProblem'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The view is looked up once and used for both the field and the click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onClickRetry'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", AppCompatButton.class);
    // Kept because the target's btnRetry field is nulled before the listener is removed in unbind.
    viewRetry = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap normally runs
    // onClickRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRetry();
      }
    });
    target.imageplaceholder = Utils.findRequiredViewAsType(source, R.id.imageplaceholder, "field 'imageplaceholder'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyMcDonaldsOffersFragment target = this.target;
    // A second unbind throws instead of touching a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffersGridLayout = null;
    target.viewPagerCarousel = null;
    target.dotsLayout = null;
    target.layoutNoConnection = null;
    target.textConnectionProblem = null;
    target.imageConnectionProblem = null;
    target.swipeLayout = null;
    target.btnRetry = null;
    target.imageplaceholder = null;

    // Removing the listener drops its captured reference to the fragment.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
