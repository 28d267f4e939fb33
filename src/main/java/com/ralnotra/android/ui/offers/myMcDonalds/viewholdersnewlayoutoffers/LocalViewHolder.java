/*
 * Cell for local offers. It binds text, price, the restaurant name in the ribbon and a remote
 * image, and shows a padlock and shadow when the caller marks the offer locked. Container taps go
 * to the grid listener with position, image view and offer id, which needs bindLocalOffer to have
 * stored an offer first.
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

public class LocalViewHolder extends RecyclerView.ViewHolder {
    private OfferData offer;
    private Context context;
    private OfferGridAdapter.OfferGridListener clickListener;

    @BindView(R.id.itemTextView)
    TextView itemTextView;

    @BindView(R.id.imagePadlock)
    ImageView imagePadlock;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.itemImageView)
    ImageView itemImageView;

    @BindView(R.id.ribbonTextView)
    TextView ribbonTextView;

    @BindView(R.id.viewShadow)
    View viewShadow;

    @OnClick(R.id.containerContraintLayout)
    void onContainerClicked(){
        if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            clickListener.onOfferImageClicked(getAdapterPosition(), itemImageView, offer.getOfferId());
    }

    public LocalViewHolder(Context context, View itemView, OfferGridAdapter.OfferGridListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void bindLocalOffer(OfferData offer, boolean isLocked) {
        this.offer = offer;
        itemTextView.setText(offer.getLongText());
        priceTextView.setText(PriceFormatter.formatGridPrice(offer.getAltPriceFormatted(), context));
        // Here the ribbon carries the restaurant name, not a message as in CrmViewHolder.
        ribbonTextView.setText(offer.getRestaurantName());
        // Picasso shows the placeholder until the URL loads and replaces any earlier request into
        // the same view, so a recycled cell does not show a previous image.
        Picasso.with(context)
                .load(offer.getImageUrl())
                .placeholder(R.drawable.ic_mcdonalds_logo)
                .into(itemImageView);
        // Both branches set visibility so a recycled holder never keeps the lock overlay from a
        // previous offer. GONE also removes the views from layout.
        if (isLocked) {
            imagePadlock.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
        } else {
            imagePadlock.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }

    }
}
