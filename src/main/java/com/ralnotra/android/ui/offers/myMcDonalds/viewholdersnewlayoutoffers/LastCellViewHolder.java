/*
 * Final grid cell that asks the listener to load more offers when its container is tapped. It
 * holds no offer data and needs no bind step.
 */
package com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.textview.BaseTextView;

import unnamed.OfferGridAdapter;

public class LastCellViewHolder extends RecyclerView.ViewHolder {
    private OfferGridAdapter.OfferGridListener clickListener;

    @BindView(R.id.itemTextView)
    BaseTextView itemTextView;

    @OnClick(R.id.containerContraintLayout)
    void onContainerClicked(){
        // Requires a non-null listener from the constructor. There is no position check here, so
        // every tap that reaches this method calls onLoadMore.
        clickListener.onLoadMore();
    }

    public LastCellViewHolder(View itemView, OfferGridAdapter.OfferGridListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }
}
