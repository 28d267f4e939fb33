/*
 * Connects ReviewChooseDialogFragment's panel fields and click methods to its inflated views in
 * ButterKnife's binding style. The constructor looks up each required view by id and stores the
 * four panels straight into the fragment's fields. It gives seven buttons a
 * DebouncingOnClickListener that forwards to the matching protected handler. It keeps its own
 * reference to each button so that unbind can remove those listeners, then nulls the buttons and
 * the fragment's panel fields; unbind works once, and a second call throws.
 */
package com.ralnotra.android.ui.home;

import android.view.View;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewChooseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private ReviewChooseDialogFragment target;

  /**
   * The button fields are kept only so that unbind can detach the listener set on each one.
   */
  private View likeButton;

  private View notLikeButton;

  private View regularButton;

  private View emailRegularButton;

  private View emailNotLikeButton;

  private View rateButton;

  private View closeButton;

  public ReviewChooseDialogFragment_ViewBinding(final ReviewChooseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks the id, and the quoted text names the field or
    // method in that failure's message. The fields can be assigned directly because they are
    // protected and this class shares the fragment's package.
    target.mLayoutChoose = Utils.findRequiredView(source, R.id.rating_choose_layout, "field 'mLayoutChoose'");
    target.mLayoutLike = Utils.findRequiredView(source, R.id.rating_like_layout, "field 'mLayoutLike'");
    target.mLayoutDislike = Utils.findRequiredView(source, R.id.rating_notlike_layout, "field 'mLayoutDislike'");
    target.mLayoutUnknow = Utils.findRequiredView(source, R.id.rating_regular_layout, "field 'mLayoutUnknow'");
    view = Utils.findRequiredView(source, R.id.rating_like_button, "method 'onClickLike'");
    likeButton = view;
    // DebouncingOnClickListener drops repeat clicks made before its posted reset runs on the main
    // thread, so a quick double tap fires the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_regular_button, "method 'onClickRegular'");
    regularButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegular();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_notlike_button, "method 'onClickNotLike'");
    notLikeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_rate_button, "method 'onClickRate'");
    rateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_emailregular_button, "method 'onClickEmailRegular'");
    emailRegularButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmailRegular();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_emailnotlike_button, "method 'onClickEmailNotLike'");
    emailNotLikeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmailNotLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_image_close, "method 'onClickClose'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewChooseDialogFragment target = this.target;
    // This guard catches a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the views so that even a later failure in this method leaves repeat
    // calls stopped by the guard.
    this.target = null;

    target.mLayoutChoose = null;
    target.mLayoutLike = null;
    target.mLayoutDislike = null;
    target.mLayoutUnknow = null;

    // Removing each listener drops the anonymous classes that hold the fragment, so the button
    // views no longer keep it reachable.
    likeButton.setOnClickListener(null);
    likeButton = null;
    regularButton.setOnClickListener(null);
    regularButton = null;
    notLikeButton.setOnClickListener(null);
    notLikeButton = null;
    rateButton.setOnClickListener(null);
    rateButton = null;
    emailRegularButton.setOnClickListener(null);
    emailRegularButton = null;
    emailNotLikeButton.setOnClickListener(null);
    emailNotLikeButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
