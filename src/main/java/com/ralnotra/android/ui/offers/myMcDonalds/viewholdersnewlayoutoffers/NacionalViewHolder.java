/*
 * Offer cell with long text, a formatted alternate price and a remote image, whose container tap
 * reports position, image view and offer id to the grid listener. The adapter calls
 * bindNacionalOffer for each position, and that stored offer is what the click handler reads.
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

public class NacionalViewHolder extends RecyclerView.ViewHolder {
    private OfferData offer;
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
        // Both checks must pass before offer is read, so a tap on a detached holder is ignored
        // rather than reported with NO_POSITION.
        if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            clickListener.onOfferImageClicked(getAdapterPosition(), itemImageView, offer.getOfferId());
    }

    public NacionalViewHolder(Context context, View itemView, OfferGridAdapter.OfferGridListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void bindNacionalOffer(OfferData offer) {
        this.offer = offer;
        itemTextView.setText(offer.getLongText());
        priceTextView.setText(PriceFormatter.formatGridPrice(offer.getAltPriceFormatted(), context));
        // The placeholder drawable shows while the image downloads, and a new load into the same
        // view replaces any pending one when the holder is recycled.
        Picasso.with(context)
                .load(offer.getImageUrl())
                .placeholder(R.drawable.ic_mcdonalds_logo)
                .into(itemImageView);
    }
}
