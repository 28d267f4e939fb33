/*
 * Binds four category views of the ForYouFragment layout to their click methods, each via its own
 * debounced listener, and keeps each view so unbind can remove its listener. findRequiredView
 * fails if any view is missing from the layout. unbind may run only once.
 */
package com.ralnotra.android.ui.forYou;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the four category views to the fragment's click methods through DebouncingOnClickListener
 * and keeps the views so unbind can detach them.
 */
public class ForYouFragment_ViewBinding implements Unbinder {
  private ForYouFragment target;

  private View mcFamilyView;
  private View restaurantsView;
  private View profileView;
  private View cookiesView;

  public ForYouFragment_ViewBinding(final ForYouFragment target, View source) {
    this.target = target;

    // One local is reused for all four lookups; each result is also saved in its own field for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.viewCategoryMcFamily, "method 'goToMcFamily'");
    mcFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_ClickedView) {
        target.goToMcFamily();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCategoryRestaurants, "method 'goToRestaurants'");
    restaurantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_ClickedView) {
        target.goToRestaurants();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCategoryYourProfile, "method 'goToProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_ClickedView) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfigCookies, "method 'goToCategoryCookies'");
    cookiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_ClickedView) {
        target.goToCategoryCookies();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws rather than clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the view from calling back into the fragment after unbind. The
    // field is then dropped so the view can be collected.
    mcFamilyView.setOnClickListener(null);
    mcFamilyView = null;
    restaurantsView.setOnClickListener(null);
    restaurantsView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    cookiesView.setOnClickListener(null);
    cookiesView = null;
  }
}
