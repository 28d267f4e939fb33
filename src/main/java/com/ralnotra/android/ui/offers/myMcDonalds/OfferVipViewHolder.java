/*
 * Binds an offer to a VIP row and turns taps on offers that are not yet available into an
 * activation callback plus an analytics event. bind stores the offer, loads its image, formats the
 * price and sets the title. The price view's starting text size is saved at construction, so binds
 * after a free offer can restore it. onClick reads the stored offer, so it depends on bind having
 * run.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.AnalyticsTracker;
import unnamed.ImageUtils;
import unnamed.OfferBaseView;
import unnamed.OfferNameClickListener;
import unnamed.OfferViewHolder;
import unnamed.PriceFormatter;

public class OfferVipViewHolder extends OfferViewHolder<OfferData> {

    /**
     * The offer from the latest bind, which onClick checks for availability and id.
     */
    private OfferData offer;
    @BindView(R.id.imageOfferVip)
    ImageView imageOffer;
    @BindView(R.id.textVipOfferPrice)
    TextView textPrice;
    @BindView(R.id.textVipOfferTitle)
    TextView textTitle;

    private AnalyticsTracker analytics;
    /**
     * The price size in pixels as inflated, reapplied for every non-free price.
     */
    private float defaultPriceTextSize;

    public OfferVipViewHolder(Context context, View itemView, OfferBaseView listener, AnalyticsTracker analytics) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
        defaultPriceTextSize = textPrice.getTextSize();
        this.analytics = analytics;
    }

    @Override
    public void bind(OfferData offerData, int position) {

        offer = offerData;

        loadImage(offerData);
        updatePrice(offerData);
        updateTitle(offerData);
    }

    private void loadImage(OfferData offerData) {
        // The context must be an Activity, or this cast throws.
        ImageUtils.loadImageWithErrorLogo((Activity) context, offerData.getImageUrl(), imageOffer,  60);
    }

    private void updatePrice(OfferData offerData) {
        // A null price view skips the whole price step.
        if (textPrice != null) {
            if (!offerData.isAltPriceShown()) {
                textPrice.setVisibility(View.INVISIBLE);
                return;
            }

            // A visible price of exactly "0" reads as the free string at 30sp. Any other price is
            // formatted with its spaces removed and shown at the saved pixel size, which also
            // resets a recycled holder.
            if (offerData.isPriceVisible() && offerData.getAltPrice().equals("0")) {
                textPrice.setText(context.getResources().getString(R.string.free));
                textPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else {
                textPrice.setText(PriceFormatter.formatPriceText(offerData.getAltPriceFormatted().replace(" ", ""), itemView.getContext()));
                textPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSize);
            }
            textPrice.setVisibility(View.VISIBLE);
        }
    }

    private void updateTitle(OfferData offerData) {
        // With a null title the view keeps the text from the previous bind.
        if(offerData.getTitle() != null && textTitle != null) {
            textTitle.setText(offerData.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps on an available offer do nothing beyond the base handling.
        if (!offer.isAvailable()) {
            ((OfferNameClickListener)listener).onOfferNameClick(imageOffer, offer.getOfferId());
            // Sends an analytics event with three fixed strings after the listener call. The
            // listener must implement OfferNameClickListener.
            analytics.trackGoogleEvent("ofertas", "nivel black", "activar");
        }
    }
}
