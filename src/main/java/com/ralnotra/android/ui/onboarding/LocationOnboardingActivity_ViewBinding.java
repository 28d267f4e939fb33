/*
 * Connects the continue button in a LocationOnboardingActivity's view tree to its checkLocation
 * method through a debouncing click listener, and undoes that link on unbind.
 */
package com.ralnotra.android.ui.onboarding;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationOnboardingActivity_ViewBinding implements Unbinder {
  private LocationOnboardingActivity target;

  private View buttonContinueView;

  public LocationOnboardingActivity_ViewBinding(final LocationOnboardingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the source view has no buttonContinue; the description text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'checkLocation'");
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}
