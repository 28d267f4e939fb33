/*
 * Shows or collapses a row for an exchanged offer. bind decides visibility from the loyalty id and
 * the enabled flag, and setItemVisible applies it by changing both the visibility and the layout
 * size. The bound badge, container and text views are not touched here.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.OfferBaseView;
import unnamed.OfferViewHolder;

public class OffersExchangedViewHolder extends OfferViewHolder<OfferData> {

    @BindView(R.id.imageBadge)
    ImageView imageBadge;
    @BindView(R.id.viewContainer)
    View viewContainer;
    @BindView(R.id.textRedeemed)
    TextView textRedeemed;

    public OffersExchangedViewHolder(Context context, View itemView, OfferBaseView listener) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OfferData offerData, int position) {

        // loyalty level 4 is always hidden
        if (offerData.getLoyaltyId() != 4) {
            // For any loyalty id other than 4, the enabled flag decides. For example, loyalty 2
            // with enabled true shows the row, and loyalty 4 with enabled true still hides it.
            setItemVisible(offerData.isEnabled());
        }
        else {
            setItemVisible(false);
        }
    }

    /**
     * A hidden row gets zero width and height along with GONE, so it takes no space. A shown row
     * gets full width and the height_offer_black_locked dimension, and setLayoutParams applies the
     * change.
     */
    public void setItemVisible(boolean visible) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            int height = (int) itemView.getResources().getDimension(R.dimen.height_offer_black_locked);
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            params.height = height;
            itemView.setVisibility(View.VISIBLE);
        }
        else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }
}
