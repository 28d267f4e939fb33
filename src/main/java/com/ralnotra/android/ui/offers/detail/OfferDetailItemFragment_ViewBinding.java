/*
 * Does the field and click binding for the offer detail fragment. The constructor looks up each
 * annotated view in the inflated layout, stores it in the fragment's field and attaches a click
 * handler to the see-more label that calls onClickSeeMore. unbind reverses this, clearing every
 * field and the click handler so the fragment can drop its views. The two calls have to be made
 * once each, in that order.
 */
package com.ralnotra.android.ui.offers.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfferDetailItemFragment_ViewBinding implements Unbinder {
  private OfferDetailItemFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View seeMoreView;

  /**
   * Each required lookup throws an IllegalStateException that names the field when the id is
   * missing or the view has the wrong type, so a layout mismatch fails at bind time.
   */
  public OfferDetailItemFragment_ViewBinding(final OfferDetailItemFragment target, View source) {
    this.target = target;

    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'ivDetail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'tvTitle'", TextView.class);
    target.tvCheckOutCode = Utils.findRequiredViewAsType(source, R.id.tvCheckOutCode, "field 'tvCheckOutCode'", TextView.class);
    target.offerCode = Utils.findRequiredViewAsType(source, R.id.offer_code, "field 'offerCode'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.offer_price, "field 'tvPrice'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.offer_legal, "field 'tvLegal'", TextView.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.offer_redeem, "field 'btnRedeem'", Button.class);
    target.btnDoIt = Utils.findRequiredViewAsType(source, R.id.btn_offer_do_it, "field 'btnDoIt'", Button.class);
    target.btnQR = Utils.findRequiredViewAsType(source, R.id.offer_qr_button, "field 'btnQR'", Button.class);
    target.textOfferType = Utils.findRequiredViewAsType(source, R.id.textOfferType, "field 'textOfferType'", TextView.class);
    target.containerSponsors = Utils.findRequiredViewAsType(source, R.id.containerSponsors, "field 'containerSponsors'", LinearLayout.class);
    // The two containers are plain View fields, so no type cast is needed.
    target.containerQr = Utils.findRequiredView(source, R.id.offer_qr_container, "field 'containerQr'");
    target.containerRedeem = Utils.findRequiredView(source, R.id.offer_redeem_container, "field 'containerRedeem'");
    target.textUniqueExchange = Utils.findRequiredViewAsType(source, R.id.textUniqueExchange, "field 'textUniqueExchange'", TextView.class);
    // The view is looked up once and then cast, because the same view serves both the field and
    // the click handler.
    View view = Utils.findRequiredView(source, R.id.textSeeMore, "field 'textSeeMore' and method 'onClickSeeMore'");
    target.textSeeMore = Utils.castView(view, R.id.textSeeMore, "field 'textSeeMore'", BaseTextView.class);
    seeMoreView = view;
    // The debouncing listener ignores a second click until it resets, so a fast double tap can't
    // expand and collapse the legal text in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickSeeMore();
      }
    });
    target.textForYou = Utils.findRequiredViewAsType(source, R.id.textForYou, "field 'textForYou'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferDetailItemFragment target = this.target;
    // A second unbind fails, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetail = null;
    target.tvTitle = null;
    target.tvCheckOutCode = null;
    target.offerCode = null;
    target.tvPrice = null;
    target.tvLegal = null;
    target.btnRedeem = null;
    target.btnDoIt = null;
    target.btnQR = null;
    target.textOfferType = null;
    target.containerSponsors = null;
    target.containerQr = null;
    target.containerRedeem = null;
    target.textUniqueExchange = null;
    target.textSeeMore = null;
    target.textForYou = null;

    // The anonymous listener holds the fragment, so it is removed to let the fragment be released
    // along with its views.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
  }
}
