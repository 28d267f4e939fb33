/*
 * Binds an offer to a restaurant-style row and forwards image taps to the listener. bind first
 * makes the row visible, then hides it and stops when the offer has no id. Otherwise it loads the
 * image, sets the price, sets badge and locker visibility from the coupon state, and fills the
 * locker message and the title. onClick passes only the adapter position and the image view.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.ImageUtils;
import unnamed.OfferBaseView;
import unnamed.OfferImageClickListener;
import unnamed.OfferStyle;
import unnamed.OfferViewHolder;
import unnamed.RestaurantOfferStyleFactory;

public class OfferRestaurantViewHolder extends OfferViewHolder<OfferData> {

    @BindView(R.id.ivOffer)
    ImageView ivOffer;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.offer_special)
    ImageView ivSpecial;
    @BindView(R.id.offer_used)
    ImageView ivUsed;
    @BindView(R.id.locker)
    View locker;
    @BindView(R.id.tvLocker)
    TextView tvLocker;

    /**
     * ButterKnife.bind fills the eight annotated fields, which bind then uses without null checks.
     */
    public OfferRestaurantViewHolder(Context context, View itemView, OfferBaseView listener) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OfferData offerData, int position) {

        // The row is made visible first, because a recycled holder may have been hidden by an
        // earlier bind of an offer with no id.
        itemView.setVisibility(View.VISIBLE);

        // An offer with no id leaves the row GONE and is not otherwise bound. Its old image, price
        // and texts stay in the hidden views.
        if (offerData.hasNoOfferId()) {
            itemView.setVisibility(View.GONE);
            return;
        }

        // The style is picked by offer type and is used only for the locker message.
        OfferStyle style = RestaurantOfferStyleFactory.getInstance().getStyle(offerData.getOfferType());

        loadImage(offerData);
        updatePrice(offerData);
        updateBadges(offerData);

        tvLocker.setText(style.getMessage(context));
        tvTitle.setText(offerData.getTitle());
    }

    private void loadImage(OfferData offerData) {
        // The context must be an Activity, or this cast throws.
        ImageUtils.loadImageWithErrorLogo((Activity) context, offerData.getImageUrl(), ivOffer, 5);
    }

    private void updateBadges(OfferData offerData) {

        // With no coupon code, every badge and the locker are hidden. With a coupon code,
        // available offers show ivUsed and the rest show ivSpecial, and the locker is shown.
        locker.setVisibility(View.VISIBLE);
        // Both locker views are shown first, and only the no-coupon branch hides them again, so
        // each branch ends in a complete state.
        tvLocker.setVisibility(View.VISIBLE);
        if (!offerData.hasCouponCode()) {
            ivUsed.setVisibility(View.GONE);
            ivSpecial.setVisibility(View.GONE);
            locker.setVisibility(View.GONE);
            tvLocker.setVisibility(View.GONE);
        }
        else if (offerData.isAvailable()) {
            ivUsed.setVisibility(View.VISIBLE);
            ivSpecial.setVisibility(View.GONE);
        }
        else {
            ivUsed.setVisibility(View.GONE);
            ivSpecial.setVisibility(View.VISIBLE);
        }
    }

    private void updatePrice(OfferData offerData) {
        // INVISIBLE keeps the price's space. Unlike the profile and VIP rows, there is no
        // free-price case, and the formatted price is shown as is.
        if (!offerData.isAltPriceShown()) {
            tvPrice.setVisibility(View.INVISIBLE);
        }
        else {
            tvPrice.setText(offerData.getAltPriceFormatted());
            tvPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener must implement OfferImageClickListener, or the cast throws on every tap.
        super.onClick(v);
        ((OfferImageClickListener)listener).onOfferImageClick(getAdapterPosition(), ivOffer);
    }
}
