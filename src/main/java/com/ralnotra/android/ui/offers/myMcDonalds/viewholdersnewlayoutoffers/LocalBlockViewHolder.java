/*
 * Image-only offer cell whose container tap reports the adapter position, image view and offer id
 * to the grid listener.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.OfferGridAdapter;

public class LocalBlockViewHolder extends RecyclerView.ViewHolder {
    private OfferData offer;
    private OfferGridAdapter.OfferGridListener clickListener;

    @BindView(R.id.itemImageView)
    ImageView itemImageView;

    @OnClick(R.id.containerContraintLayout)
    void onContainerClicked(){
        // The listener is null-checked and stale positions are skipped. offer must be non-null
        // once both checks pass.
        if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            clickListener.onOfferImageClicked(getAdapterPosition(), itemImageView, offer.getOfferId());
    }

    protected LocalBlockViewHolder() {
        super(null);
    }
}
