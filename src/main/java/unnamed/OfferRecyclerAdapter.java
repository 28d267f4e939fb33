/*
 * Shows a list of offers in a RecyclerView, choosing each item's layout from a style looked up for
 * the offer and creating a matching view holder for it. The view type for a position is the layout
 * resource id itself. onCreateViewHolder maps known ids to specific holders and falls back to the
 * profile holder. Offers are appended with addOffers and bound through OfferViewHolder's abstract
 * bind method.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.offers.detail.OfferTieInRestaurantViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.OfferBlackViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.OfferEmptyRestaurantViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.OfferProfileViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.OfferRestaurantViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.OfferVipViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.OffersExchangedViewHolder;

import java.util.Collection;

/**
 * Consumes a collection of offer.
 * Provides access to the data items.
 *
 */
public class OfferRecyclerAdapter extends OfferListAdapter<OfferData> {

    private final int defaultViewType;
    /**
     * Passed only to the black and new-black holders.
     */
    private AnalyticsTracker cardListener;

    public OfferRecyclerAdapter(Context context, AnalyticsTracker cardListener) {
        super(context);
        defaultViewType = 0;
        this.cardListener = cardListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions get view type 0 instead of throwing.
        if (position < 0 || position >= items.size()) {
            return 0;
        }

        int viewType = 0;
        OfferData offer = items.get(position);
        OfferStyle style;
        // Type 1 offers take their style by loyalty id; all other types take it by offer type.
        if (offer.getOfferType() == 1) {
            OfferStyleRegistry registry = OfferStyleRegistry.getInstance();
            style = registry.getStyle(offer.getLoyaltyId());
        } else {
            ProfileOfferStyleFactory factory = ProfileOfferStyleFactory.getInstance();
            style = factory.getStyle(offer.getOfferType());
        }

        // Redeemable and available takes priority over the favorite flag. The presenter sets that
        // flag on gold and silver offers for users who are neither SILVER nor GOLD.
        if (offer.isRedeemable() && offer.isAvailable()) {
            viewType = style.getRedeemLayoutRes();
        } else if (offer.isFavorite()) {
            viewType = style.getLockedLayoutRes();
        } else {
            viewType = style.getLayoutRes();
        }

        return viewType;
    }

    /**
     * Appends in the collection's iteration order without notifying the adapter, so the caller has
     * to trigger the refresh.
     */
    public void addOffers(Collection<OfferData> offerList) {
        for (int i = 0; i < offerList.size(); i++) {
            items.add((OfferData) offerList.toArray()[i]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.restaurant_offer_item) {
            return new OfferRestaurantViewHolder(context, inflateItem(parent, viewType), listener);
        } else if (viewType == R.layout.restaurant_tie_in_offer_item) {
            return new OfferTieInRestaurantViewHolder(context, inflateItem(parent, viewType), listener);
        } else if (viewType == R.layout.restaurant_empty_offer_item) {
            return new OfferEmptyRestaurantViewHolder(context, inflateItem(parent, viewType), listener);
        } else if (viewType == R.layout.profile_offer_black_item) {
            return new OfferBlackViewHolder(context, inflateItem(parent, viewType), listener, cardListener);
        } else if (viewType == R.layout.profile_offer_new_black_item) {
            return new OfferVipViewHolder(context, inflateItem(parent, viewType), listener, cardListener);
        } else if (viewType == R.layout.profile_offer_redeem_item) {
            return new OffersExchangedViewHolder(context, inflateItem(parent, viewType), listener);
        } else {
            // Any other layout id gets the profile holder.
            return new OfferProfileViewHolder(context, inflateItem(parent, viewType), listener);
        }
    }

    /**
     * Binding casts to OfferViewHolder, so every holder created above has to extend it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OfferViewHolder) holder).bind(items.get(position), position);
    }
}
