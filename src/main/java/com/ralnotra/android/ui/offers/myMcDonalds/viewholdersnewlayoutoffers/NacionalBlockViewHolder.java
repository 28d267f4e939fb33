/*
 * Offer cell showing long text, a formatted alternate price and a remote image, with container
 * taps sent to the grid listener. bindNacionalBlockOffer stores the offer that the click handler
 * later reads for its id, so binding must come before any tap.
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

public class NacionalBlockViewHolder extends RecyclerView.ViewHolder {
    private OfferData offer;
    /**
     * Kept from construction for price formatting and for Picasso image loading.
     */
    private Context context;
    private OfferGridAdapter.OfferGridListener clickListener;

    @BindView(R.id.itemTextView)
    TextView itemTextView;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.itemImageView)
    ImageView itemImageView;

    @OnClick(R.id.containerContraintLayout)
    void onContainerClicked(){
        // A tap on a holder with no listener, or at NO_POSITION such as after its item is removed,
        // does nothing.
        if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            clickListener.onOfferImageClicked(getAdapterPosition(), itemImageView, offer.getOfferId());
    }

    public NacionalBlockViewHolder(Context context, View itemView, OfferGridAdapter.OfferGridListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void bindNacionalBlockOffer(OfferData offer) {
        this.offer = offer;
        itemTextView.setText(offer.getLongText());
        priceTextView.setText(PriceFormatter.formatGridPrice(offer.getAltPriceFormatted(), context));
        // There is no ribbon or lock state here, so rebinding only replaces text, price and image.
        // The placeholder covers the image until it loads.
        Picasso.with(context)
                .load(offer.getImageUrl())
                .placeholder(R.drawable.ic_mcdonalds_logo)
                .into(itemImageView);
    }
}
