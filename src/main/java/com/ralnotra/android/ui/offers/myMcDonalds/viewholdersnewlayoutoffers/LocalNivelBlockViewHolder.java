/*
 * Location cell that shows either a location prompt or a register-to-activate prompt, picked from
 * the login state and the offer's loyalty id. Container taps go to the grid listener. bindLocation
 * must run before a tap so the click handler has an offer id to read.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.OfferGridAdapter;

public class LocalNivelBlockViewHolder extends RecyclerView.ViewHolder {
    private OfferData offer;
    private OfferGridAdapter.OfferGridListener clickListener;

    @BindView(R.id.itemImageView)
    ImageView itemImageView;

    @BindView(R.id.itemTextView)
    TextView itemTextView;

    @BindView(R.id.locationImageView)
    ImageView locationImageView;

    @OnClick(R.id.containerContraintLayout)
    void onContainerClicked(){
        if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            clickListener.onOfferImageClicked(getAdapterPosition(), itemImageView, offer.getOfferId());
    }

    public LocalNivelBlockViewHolder(View itemView, OfferGridAdapter.OfferGridListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    public void bindLocation(OfferData offer, boolean loggedIn) {
        this.offer = offer;
        // The padlock appears only when not logged in and the loyalty id is non-zero. For example,
        // loggedIn false with loyalty id 7 gives the padlock and register text. loggedIn false
        // with id 0, or loggedIn true with any id, gives the location icon and text.
        if( loggedIn || offer.getLoyaltyId() == 0){
            itemTextView.setText(R.string.offers_unregistered_location);
            locationImageView.setImageResource(R.drawable.ic_common_location);
        }else{
            itemTextView.setText(R.string.offers_unregistered_register_activate_location);
            locationImageView.setImageResource(R.drawable.ic_common_padlock);
        }
    }
}
