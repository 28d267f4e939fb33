/*
 * Shows a placeholder row for the offer list and asks the listener to retry when the row is
 * tapped. bind picks a style from the offer type and uses it for the locker background and
 * message. It then colors the row by loyalty tier and shows or collapses the row depending on
 * whether the offer is enabled. The annotated fields are filled by ButterKnife.bind in the
 * constructor, so bind must not run before construction finishes.
 */
package com.ralnotra.android.ui.offers.myMcDonalds;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import unnamed.OfferBaseView;
import unnamed.OfferRetryListener;
import unnamed.OfferStyle;
import unnamed.OfferViewHolder;
import androidx.core.content.ContextCompat;
import unnamed.RestaurantOfferStyleFactory;

public class OfferEmptyRestaurantViewHolder extends OfferViewHolder<OfferData> {

    @BindView(R.id.locker)
    View locker;
    @BindView(R.id.tvLocker)
    TextView tvLocker;
    @BindView(R.id.container)
    View viewContainer;

    /**
     * ButterKnife.bind must run before any bind call, because it fills locker, tvLocker and
     * viewContainer, which bind dereferences.
     */
    public OfferEmptyRestaurantViewHolder(Context context, View itemView, OfferBaseView listener) {
        super(context, itemView, listener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OfferData offerData, int position) {
        // The style comes from a shared factory instance keyed by offer type, so rows with the
        // same type get the same background and message.
        OfferStyle style = RestaurantOfferStyleFactory.getInstance().getStyle(offerData.getOfferType());
        locker.setBackgroundResource(style.getBackgroundRes());
        tvLocker.setText(style.getMessage(context));
        // The loyalty id, not the offer type, chooses the tier colors here.
        applyTierColors(offerData.getLoyaltyId());
        setItemVisible(offerData.isEnabled());
    }

    @Override
    public void onClick(View v) {
        // The listener given at construction must implement OfferRetryListener, or the cast throws
        // ClassCastException on every tap.
        super.onClick(v);
        ((OfferRetryListener) listener).onRetryClick();
    }

    // 1 = silver, 2 = gold, anything else keeps the bronze colors
    private void applyTierColors(int offerType) {

        // Bronze is loaded first as the default, so any value the switch does not match keeps the
        // bronze pair. For example, 0, 3 or -1 all give bronze, 1 gives silver and 2 gives gold.
        int viewContainerColor = ContextCompat.getColor(context, R.color.bronze_offer_location);
        int itemViewColor = ContextCompat.getColor(context, R.color.bronze_offer_background);

        switch (offerType) {
            case 1:
                viewContainerColor = ContextCompat.getColor(context, R.color.silver_offer_location);
                itemViewColor = ContextCompat.getColor(context, R.color.silver_offer_background);
                break;
            case 2:
                viewContainerColor = ContextCompat.getColor(context, R.color.gold_offer_location);
                itemViewColor = ContextCompat.getColor(context, R.color.gold_offer_background);
                break;
        }

        // The container takes the location color and the whole row takes the background color of
        // the same tier.
        viewContainer.setBackgroundColor(viewContainerColor);
        itemView.setBackgroundColor(itemViewColor);
    }

    /**
     * A hidden row gets zero width and height as well as GONE, so it takes no room in the list. A
     * shown row is restored to full width and the offer_item_height dimension, which undoes an
     * earlier hide when the holder is recycled.
     */
    public void setItemVisible(boolean visible) {
        // The cast expects the layout params that a RecyclerView gives its children.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            int height = (int) itemView.getResources().getDimension(R.dimen.offer_item_height);
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            params.height = height;
            itemView.setVisibility(View.VISIBLE);
        }
        else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        // Setting the params again is what makes the changed width and height take effect on the
        // next layout.
        itemView.setLayoutParams(params);
    }
}
