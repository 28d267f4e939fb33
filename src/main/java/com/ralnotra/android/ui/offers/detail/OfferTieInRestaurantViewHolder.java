/*
 * Binds one offer card in a list: image, price, title and a row of sponsor logos. The view holder
 * can be reused for different offers, so bind restores the price text size each time instead of
 * relying on the last state. A click reports the adapter position, the image view and the id of
 * the offer bound last.
 */
package com.ralnotra.android.ui.offers.detail;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.ImageUtils;
import unnamed.OfferBaseView;
import unnamed.OfferClickListener;
import unnamed.OfferViewHolder;
import unnamed.PriceFormatter;

public class OfferTieInRestaurantViewHolder extends OfferViewHolder<OfferData> {

    @BindView(R.id.ivOffer)
    ImageView ivOffer;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.containerSponsors)
    LinearLayout containerSponsors;

    /**
     * Stored on each bind so onClick reports the offer currently shown.
     */
    private OfferData offerData;

    /**
     * getTextSize() returns pixels, so the size is restored below in pixel units.
     */
    private final float defaultPriceTextSizePx;

    public OfferTieInRestaurantViewHolder(final Context context, final View itemView, OfferBaseView listener) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
        defaultPriceTextSizePx = tvPrice.getTextSize();
    }

    @Override
    public void bind(final OfferData item, final int position) {
        this.offerData = item;
        bindImage(item);
        bindPrice(item);
        tvTitle.setText(item.getTitle());
        bindSponsors(item);
    }

    private void bindPrice(OfferData offerData) {
        if (offerData.isAltPriceShown()) {
            // When the alt price is shown it has to be non-null, since equals is called on it. "0"
            // shows the free text at 30sp; any other value, for example "1.50 €", has its spaces
            // removed before formatting.
            if (offerData.isPriceVisible() && offerData.getAltPrice().equals("0")) {
                tvPrice.setText(context.getResources().getString(R.string.free));
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else {
                // A reused card that earlier showed the free text at 30sp gets its original size
                // back here.
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSizePx);
                tvPrice.setText(PriceFormatter.formatPriceText(offerData.getAltPriceFormatted().replace(" ", ""), itemView.getContext()));
            }
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
        }
    }

    private void bindSponsors(OfferData offerData) {
        containerSponsors.removeAllViews();
        if (offerData.getTags() != null) {
            for (String sponsor : offerData.getTags()) {
                ImageView tvSponsor = new ImageView(context);
                // Width 0 with weight 1 makes every logo take an equal share of the row, unlike
                // the fixed 50dp squares in the detail page.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                tvSponsor.setLayoutParams(params);
                // The holder's context must be an Activity, because it is cast before every image
                // load.
                ImageUtils.loadImageWithLogoPicasso((Activity) context, sponsor, tvSponsor, 10);
                containerSponsors.addView(tvSponsor);
            }
        }
    }

    private void bindImage(OfferData item) {
        ImageUtils.loadImageWithErrorLogo((Activity) context, item.getImageUrl(), ivOffer, 60);
    }

    @Override
    public void onClick(View v) {
        // The listener given to the constructor has to be an OfferClickListener, or the cast
        // throws on click.
        super.onClick(v);
        ((OfferClickListener) listener).onOfferClick(getAdapterPosition(), ivOffer, offerData.getOfferId());
    }
}
