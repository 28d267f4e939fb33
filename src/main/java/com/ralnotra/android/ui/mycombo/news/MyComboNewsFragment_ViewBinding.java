/*
 * Connects MyComboNewsFragment's three view fields and two click targets to an inflated layout,
 * and disconnects them on unbind. The constructor looks up each id under the given root view. If
 * an id is missing or has the wrong type, it throws an exception whose message names the field or
 * method. Clicks on the two buttons go through debouncing listeners to goToConfigMyCombo and
 * goToMyComboList. unbind may run only once: it nulls the fragment's view fields and detaches both
 * listeners.
 */
package com.ralnotra.android.ui.mycombo.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ralnotra.android.R;
import com.viewpagerindicator.CirclePageIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyComboNewsFragment_ViewBinding implements Unbinder {
  private MyComboNewsFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewGoToConfigurator;

  private View viewGoToMyCombo;

  @UiThread
  public MyComboNewsFragment_ViewBinding(final MyComboNewsFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircularProgressView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btGoToConfigurator, "method 'goToConfigMyCombo'");
    viewGoToConfigurator = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one double tap does not push the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToConfigMyCombo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoToMyCombo, "method 'goToMyComboList'");
    viewGoToMyCombo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToMyComboList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComboNewsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mViewPager = null;
    target.mCirclePageIndicator = null;

    viewGoToConfigurator.setOnClickListener(null);
    viewGoToConfigurator = null;
    viewGoToMyCombo.setOnClickListener(null);
    viewGoToMyCombo = null;
  }
}
