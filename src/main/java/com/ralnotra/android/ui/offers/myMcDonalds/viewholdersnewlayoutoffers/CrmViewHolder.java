/*
 * Shows one offer as a grid cell with text, price, a remote image and an optional ribbon message,
 * and passes a tap on the container to the grid listener. The adapter calls bindCrmOffer for each
 * offer it shows. The click handler reads the offer stored by that call, so a bind must come
 * before any tap can be handled.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.squareup.picasso.Picasso;

import unnamed.OfferGridAdapter;
import unnamed.PriceFormatter;

public class CrmViewHolder extends RecyclerView.ViewHolder {
    private OfferData offer;
    /**
     * Kept from construction to format the price and to load the image.
     */
    private Context context;
    private OfferGridAdapter.OfferGridListener clickListener;

    @BindView(R.id.itemTextView)
    TextView itemTextView;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.itemImageView)
    ImageView itemImageView;

    @BindView(R.id.ribbonTextView)
    TextView ribbonTextView;

    @OnClick(R.id.containerContraintLayout)
    void onContainerClicked(){
        // getAdapterPosition returns NO_POSITION while the holder is detached or its item is
        // pending removal, so such taps are dropped. The position and image view are sent with the
        // offer id so the listener knows which cell was tapped.
        if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            clickListener.onOfferImageClicked(getAdapterPosition(), itemImageView, offer.getOfferId());
    }

    public CrmViewHolder(Context context, View itemView, OfferGridAdapter.OfferGridListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void bindCrmOffer(OfferData offer) {
        this.offer = offer;
        itemTextView.setText(offer.getLongText());
        priceTextView.setText(PriceFormatter.formatGridPrice(offer.getAltPriceFormatted(), context));
        Picasso.with(context)
                .load(offer.getImageUrl())
                .placeholder(R.drawable.ic_mcdonalds_logo)
                .into(itemImageView);
        // The ribbon shows the offer's message when it has one. Otherwise it is cleared.
        if (offer.hasMessage()) {
            ribbonTextView.setText(offer.getMessage());
        } else {
            // Set to empty rather than left alone, because a recycled holder would otherwise keep
            // an earlier offer's message.
            ribbonTextView.setText("");
        }
    }
}
