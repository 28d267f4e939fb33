/*
 * Binds the description and subtitle text views and the continue button of a
 * WelcomeOnboardingActivity, routing button clicks to clickAcceptTerms through a debouncing
 * listener. unbind clears all of these bindings.
 */
package com.ralnotra.android.ui.onboarding;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeOnboardingActivity_ViewBinding implements Unbinder {
  private WelcomeOnboardingActivity target;

  private View buttonContinueView;

  public WelcomeOnboardingActivity_ViewBinding(final WelcomeOnboardingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view found is not a BaseTextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.description_onboarding_welcome, "field 'description'", BaseTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_onboarding_welcome, "field 'textSubtitle'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'clickAcceptTerms'");
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAcceptTerms();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after this.target has been set
    // to null.
    WelcomeOnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.textSubtitle = null;

    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}
