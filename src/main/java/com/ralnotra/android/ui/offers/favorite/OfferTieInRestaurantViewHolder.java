/*
 * List item view holder for one OfferData. bind fills the image, the price (or a large free
 * label), the tier colours and badge, the title and one equal-width logo per sponsor. Because
 * holders are recycled, each step resets what an earlier offer may have set. A click reports the
 * adapter position, the image view and the bound offer's id to the listener.
 */
package com.ralnotra.android.ui.offers.favorite;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.widget.textview.BaseTextView;

import unnamed.OfferClickListener;
import unnamed.OfferHolderListener;
import unnamed.OfferViewHolder;
import unnamed.ImageLoader;
import unnamed.PriceFormatter;

public class OfferTieInRestaurantViewHolder extends OfferViewHolder<OfferData> {

    @BindView(R.id.ivOffer) ImageView ivOffer;
    @BindView(R.id.tvTitle) BaseTextView tvTitle;
    @BindView(R.id.containerSponsors) LinearLayout containerSponsors;
    @BindView(R.id.tvPrice) BaseTextView tvPrice;
    @BindView(R.id.viewBackground) View viewBackground;
    @BindView(R.id.imageBadge) ImageView imageBadge;

    /**
     * The item from the last bind; onClick reads its id.
     */
    private OfferData offer;

    /**
     * Read in pixels in the constructor, before any bind changes it, so bindPrice can restore the
     * normal size on a recycled holder that had shown the 30sp free label.
     */
    private final float defaultPriceTextSize;

    public OfferTieInRestaurantViewHolder(Context context, View itemView, OfferHolderListener listener) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
        defaultPriceTextSize = tvPrice.getTextSize();
    }

    @Override
    public void bind(OfferData item) {
        this.offer = item;
        bindImage(item);
        bindPrice(item);
        applyTier(item.getTier());
        tvTitle.setText(item.getTitle());
        bindSponsors(item);
    }

    private void bindPrice(OfferData item) {

        if (!item.hasPrice()) {
            // INVISIBLE rather than GONE keeps the price's space in the layout; the else branch
            // always sets it visible again for recycled holders.
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            // Both must hold: isFree is true and the price value is exactly the string "0". A
            // value like "0.00" fails equals and goes through the formatter instead.
            if (item.isFree() && item.getPriceValue().equals("0")) {
                tvPrice.setText(context.getResources().getString(R.string.free));
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP , 30);
            } else {
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSize);
                // Spaces are removed before formatting, so a price text such as "1 500" is passed
                // on as "1500".
                tvPrice.setText(PriceFormatter.format(item.getPriceText().replace(" ", ""), itemView.getContext()));
            }
            tvPrice.setVisibility(View.VISIBLE);
        }
    }

    private void bindSponsors(OfferData item) {
        // Cleared first because a recycled holder still holds the previous offer's logos; a null
        // sponsor list leaves the row empty.
        containerSponsors.removeAllViews();
        if (item.getSponsors() != null) {
            for (String sponsor : item.getSponsors()) {
                ImageView imageView = new ImageView(context);
                // Width 0 with weight 1 splits the row evenly, so with three sponsors each logo
                // gets a third of the width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                imageView.setLayoutParams(params);
                ImageLoader.loadSponsorLogo((Activity) context, sponsor, imageView, 10);
                containerSponsors.addView(imageView);
            }
        }
    }

    private void bindImage(OfferData item) {
        ImageLoader.loadOfferImage((Activity) context, item.getImageUrl(), ivOffer, 60);
    }

    @Override
    public void onClick(View view) {
        // The holder's listener must also be an OfferClickListener, or this cast throws.
        super.onClick(view);
        ((OfferClickListener) listener).onOfferClick(getAdapterPosition(), ivOffer, offer.getId());
    }

    /**
     * The argument is a tier code: 1 selects silver, 2 gold, and 3 a black stripe with the gold
     * background. Zero and any other value keep the bronze defaults set below.
     */
    private void applyTier(int color) {
        // bronze by default
        int colorTier = ContextCompat.getColor(context, R.color.bronze_offer);
        int colorBack = ContextCompat.getColor(context, R.color.bronze_offer_background);
        Drawable resImage = ContextCompat.getDrawable(context, R.drawable.ic_sello_bronce);

        switch (color) {
            case 1:
                // silver
                colorTier = ContextCompat.getColor(context, R.color.silver_offer);
                colorBack = ContextCompat.getColor(context, R.color.silver_offer_background);
                resImage = ContextCompat.getDrawable(context, R.drawable.ic_sello_plata);
                break;
            case 2:
                // gold
                colorTier = ContextCompat.getColor(context, R.color.gold_offer);
                colorBack = ContextCompat.getColor(context, R.color.gold_offer_background);
                resImage = ContextCompat.getDrawable(context, R.drawable.ic_sello_oro);
                break;
            case 3:
                // negro
                colorTier = ContextCompat.getColor(context, R.color.black);
                colorBack = ContextCompat.getColor(context, R.color.gold_offer_background);
                resImage = ContextCompat.getDrawable(context, R.drawable.ic_sello_black);
                break;
            default:
                break;
        }

        // The stripe view takes the tier colour, and the whole item takes the background colour.
        viewBackground.setBackgroundColor(colorTier);
        if(imageBadge!=null){
            imageBadge.setImageDrawable(resImage);
        }
        itemView.setBackgroundColor(colorBack);
    }
}
