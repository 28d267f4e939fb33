/*
 * Shows one black-level offer in a list: its image, its title and a price that may read as free.
 * bind stores the offer and fills the three views. A click on an unavailable offer asks the
 * listener, which must also be an OfferImageView, to load the offer, and records an analytics
 * event.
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
import unnamed.OfferImageView;
import unnamed.OfferViewHolder;
import unnamed.PriceFormatter;

public class OfferBlackViewHolder extends OfferViewHolder<OfferData> {

    @BindView(R.id.imageOffer)
    ImageView imageOffer;

    @BindView(R.id.textBlackOfferTitle)
    TextView textTitle;

    @BindView(R.id.textBlackOfferPrice)
    TextView textPrice;

    private OfferData offer;
    private AnalyticsTracker tracker;
    private float defaultPriceTextSize;

    public OfferBlackViewHolder(Context context, View itemView, OfferBaseView listener, AnalyticsTracker tracker) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
        this.tracker = tracker;
        // Captured in pixels from the layout so a recycled holder can undo the 30sp size set for a
        // free offer.
        defaultPriceTextSize = textPrice.getTextSize();
    }

    @Override
    public void bind(OfferData data, int position) {
        this.offer = data;
        loadImage(data);
        showPrice(data);
        showTitle(data);
    }

    private void loadImage(OfferData data) {
        // The context is cast to Activity, so the holder must be created with an Activity.
        ImageUtils.loadImageWithErrorLogo((Activity) context, data.getImageUrl(), imageOffer, 60);
    }

    private void showPrice(OfferData data) {
        if (textPrice != null) {
            // INVISIBLE keeps the price's space in the layout.
            if (!data.isAltPriceShown()) {
                textPrice.setVisibility(View.INVISIBLE);
            } else {
                // A zero price is shown as "free" in a larger font
                if (data.isPriceVisible() && data.getAltPrice().equals("0")) {
                    textPrice.setText(context.getResources().getString(R.string.free));
                    textPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                } else {
                    // Spaces are removed before formatting, so "1 €" reaches PriceFormatter as
                    // "1€".
                    textPrice.setText(PriceFormatter.formatPriceText(data.getAltPriceFormatted().replace(" ", ""), itemView.getContext()));
                    textPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSize);
                }
                textPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showTitle(OfferData data) {
        if (data.getTitle() != null && textTitle != null) {
            textTitle.setText(data.getTitle());
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // offer is set in bind, which must run before any click. The offer id, not an image url,
        // is passed as the second argument.
        if (!offer.isAvailable()) {
            ((OfferImageView) listener).loadOfferImage(imageOffer, offer.getOfferId());
            tracker.trackGoogleEvent("ofertas", "nivel black", "activar");
        }
    }
}
