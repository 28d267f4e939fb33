/*
 * Binds an offer to a profile-style row and reports taps with the offer's id. bind stores the
 * offer, then loads its image, sets the price, shows or hides the locker by favorite state, sets
 * the title, and styles the locker from the offer type. The price view's starting text size is
 * saved once at construction, so that each bind can restore it after the enlarged free price.
 * onClick reads the stored offer, so a tap before the first bind would find offer null.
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

import unnamed.ImageUtils;
import unnamed.OfferBaseView;
import unnamed.OfferClickListener;
import unnamed.OfferStyle;
import unnamed.OfferViewHolder;
import unnamed.PriceFormatter;
import unnamed.RestaurantOfferStyleFactory;

public class OfferProfileViewHolder extends OfferViewHolder<OfferData> {

    /**
     * The offer from the latest bind, read by onClick to supply the offer id.
     */
    private OfferData offer;
    /**
     * The price text size in pixels as inflated. It is read before any bind changes it, and it is
     * reapplied for every non-free price.
     */
    private float defaultPriceTextSize;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.ivOffer)
    ImageView ivOffer;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.locker)
    View locker;
    @BindView(R.id.tvLocker)
    TextView tvLocker;
    @BindView(R.id.viewBackground)
    View viewBackground;

    public OfferProfileViewHolder(Context context, View itemView, OfferBaseView listener) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
        defaultPriceTextSize = tvPrice.getTextSize();
    }

    @Override
    public void bind(OfferData offerData, int position) {

        offer = offerData;
        // The style is chosen by offer type and is used at the end of bind for the locker
        // background and message.
        OfferStyle style = RestaurantOfferStyleFactory.getInstance().getStyle(offer.getOfferType());

        loadImage(offerData);
        updatePrice(offerData);
        updateLocker(offerData);

        tvTitle.setText(offerData.getTitle());

        // The binding looks locker up without requiring it, so it can be null, and every use here
        // is guarded.
        if (locker != null) {
            locker.setBackgroundResource(style.getBackgroundRes());
        }

        if (tvLocker != null) {
            tvLocker.setText(style.getMessage(context));
        }
    }

    private void loadImage(OfferData offerData) {
        // The context must be an Activity, or this cast throws.
        ImageUtils.loadImageWithErrorLogo((Activity) context, offerData.getImageUrl(), ivOffer,  60);
    }

    /**
     * Favorite offers show both locker views and all other offers hide them with GONE. The null
     * checks cover layouts that lack either view.
     */
    private void updateLocker(OfferData offerData) {
        if (offerData.isFavorite()) {
            if (locker != null) {
                locker.setVisibility(View.VISIBLE);
            }
            if (tvLocker != null) {
                tvLocker.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (locker != null) {
                locker.setVisibility(View.GONE);
            }
            if (tvLocker != null) {
                tvLocker.setVisibility(View.GONE);
            }
        }
    }

    private void updatePrice(OfferData offerData) {

        // INVISIBLE keeps the price's space in the layout. Returning early leaves the previous
        // text and size in place, but they are not seen.
        if (!offerData.isAltPriceShown()) {
            tvPrice.setVisibility(View.INVISIBLE);
            return;
        }

        // A visible price of exactly "0" shows the free string at 30sp. For example, with
        // getAltPrice() equal to "0" and isPriceVisible() true, the label reads free. The same "0"
        // with isPriceVisible() false falls through to the formatted branch.
        if (offerData.isPriceVisible() && offerData.getAltPrice().equals("0")) {
            tvPrice.setText(context.getResources().getString(R.string.free));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
        else {
            // The size is restored in pixels, because getTextSize returned pixels. This undoes the
            // 30sp set when a recycled holder last showed a free offer.
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSize);
            // Spaces are removed from the formatted price before PriceFormatter builds the
            // displayed text.
            tvPrice.setText(PriceFormatter.formatPriceText(offerData.getAltPriceFormatted().replace(" ", ""), itemView.getContext()));
        }
        tvPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The listener must implement OfferClickListener. It receives the adapter position, the
        // image view and the id of the offer from the last bind.
        super.onClick(v);
        ((OfferClickListener)listener).onOfferClick(getAdapterPosition(), ivOffer, offer.getOfferId());
    }
}
