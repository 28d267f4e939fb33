/*
 * Binds the eight views of TutorialOfferFragment from its root view and wires five of them to the
 * fragment's click handlers. Each clickable view is cast into its field and also kept in a private
 * field here. This lets unbind detach its listener after the fragment's fields are nulled. Lookups
 * throw an exception naming the field or method when an id is missing or has the wrong type.
 * Unbind may run once per binding; the target is cleared first, and a second call throws
 * IllegalStateException.
 */
package com.ralnotra.android.ui.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialOfferFragment_ViewBinding implements Unbinder {
  private TutorialOfferFragment target;

  /**
   * This and the four view fields below are kept only so unbind can remove their click listeners.
   */
  private View imageTutorialView;

  private View skipButtonView;

  private View playButtonView;

  private View seeOfferButtonView;

  private View closeButtonView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public TutorialOfferFragment_ViewBinding(final TutorialOfferFragment target, View source) {
    this.target = target;

    View view;
    // The generic lookup gives the view that carries the listener, and castView then checks that
    // it is an ImageView for the field.
    view = Utils.findRequiredView(source, R.id.imageTutorial, "field 'imageTutorial' and method 'onClickImage'");
    target.imageTutorial = Utils.castView(view, R.id.imageTutorial, "field 'imageTutorial'", ImageView.class);
    imageTutorialView = view;
    // Image clicks go to onClickImage; debouncing filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage();
      }
    });
    // The video view has no click handler, so a single typed lookup fills its field.
    target.viewTutorial = Utils.findRequiredViewAsType(source, R.id.viewTutorial, "field 'viewTutorial'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'buttonSkip' and method 'onClickSkip'");
    target.buttonSkip = Utils.castView(view, R.id.buttonSkip, "field 'buttonSkip'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkip();
      }
    });
    // The play button goes through the same lookup, cast, keep and listener steps as the image and
    // skip button.
    view = Utils.findRequiredView(source, R.id.buttonPlay, "field 'buttonPlay' and method 'onClickPlay'");
    target.buttonPlay = Utils.castView(view, R.id.buttonPlay, "field 'buttonPlay'", Button.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSeeOffer, "field 'buttonSeeOffer' and method 'onClickSeeOffer'");
    target.buttonSeeOffer = Utils.castView(view, R.id.buttonSeeOffer, "field 'buttonSeeOffer'", Button.class);
    seeOfferButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeOfferTutorial, "field 'closeOfferTutorial' and method 'onClickCloseOfferTutorial'");
    target.closeOfferTutorial = Utils.castView(view, R.id.closeOfferTutorial, "field 'closeOfferTutorial'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseOfferTutorial();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // The progress bar field is a plain View, so the lookup does no type cast.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    TutorialOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTutorial = null;
    target.viewTutorial = null;
    target.buttonSkip = null;
    target.buttonPlay = null;
    target.buttonSeeOffer = null;
    target.closeOfferTutorial = null;
    target.container = null;
    target.progressBar = null;

    // Each listener is removed and its reference dropped, so none of the views keeps a reference
    // to the fragment after unbind.
    imageTutorialView.setOnClickListener(null);
    imageTutorialView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    seeOfferButtonView.setOnClickListener(null);
    seeOfferButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
