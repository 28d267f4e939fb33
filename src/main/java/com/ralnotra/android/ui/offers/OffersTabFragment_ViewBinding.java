/*
 * Connects OffersTabFragment to its inflated layout. The constructor stores the pager in the
 * fragment's field and attaches a debouncing click listener to the scan view that calls
 * onClickScanner. unbind clears both, and it may run only once per binding.
 */
package com.ralnotra.android.ui.offers;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffersTabFragment_ViewBinding implements Unbinder {
  private OffersTabFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View scanView;

  @UiThread
  public OffersTabFragment_ViewBinding(final OffersTabFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerOffer, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlScan, "method 'onClickScanner'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersTabFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
