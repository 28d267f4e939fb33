/*
 * Feeds a RecyclerView grid of offers, giving each position a view-type code and, when the offer
 * count is odd, adding one blank cell at the end so the item count comes out even. getItemViewType
 * picks the code from crmMode, the offer's CRM flag, its offer type and its disabled status.
 * onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder repeats
 * the same branching to cast the holder and bind the offer. These three methods must stay in step:
 * changing one mapping without the others makes the cast in binding throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers.CrmViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers.LastCellViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers.LocalNivelBlockViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers.LocalViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers.NacionalBlockViewHolder;
import com.ralnotra.android.ui.offers.myMcDonalds.viewholdersnewlayoutoffers.NacionalViewHolder;

import java.util.List;

/**
 * Adapter that binds the Model, {@link OfferData}, to the view, {@link RecyclerView}.
 */

public class OfferGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode to paint the list, CRM or Local.
     */
    private boolean crmMode;

    /**
     * Context passed to the view holders.
     */
    private Context context;

    /**
     * List of offers.
     */
    private List<OfferData> offers;

    /**
     * Listener.
     */
    private OfferGridAdapter.OfferGridListener listener;

    /**
     * Constructor, no empty constructor.
     */
    public OfferGridAdapter(Context context, List<OfferData> offers) {
        // The list is stored by reference, not copied, so changes the caller makes later, and
        // clearOffers, act on this same list.
        this.offers = offers;
        this.context = context;
    }

    /**
     * Sets a listener.
     */
    public void setListener(final OfferGridAdapter.OfferGridListener listener) {
        // Holders receive the listener when they are created, so set it before the RecyclerView
        // creates its first holders; holders created earlier keep the old value.
        this.listener = listener;
    }

    /**
     * Updates the offers.
     */
    public void setOffers(final List<OfferData> offers) {
        // Nothing is notified here; the caller has to call a notify method after swapping the
        // list. A null list makes getItemCount return 0.
        this.offers = offers;
    }

    /**
     * Indicates to the adapter if the offer grid is for CRM or Local offers.
     */
    public void setCrmMode(final boolean crmMode) {
        // Changes how existing offers map to view types, so rows that are already bound change
        // only after the adapter is notified.
        this.crmMode = crmMode;
    }

    /**
     * Clears the current list of offers.
     */
    public void clearOffers() {
        // Empties the shared list itself, so the caller's list is emptied too; no notify call is
        // made.
        this.offers.clear();
    }

    /**
     * Determines the view type of the item at the given position, -1 being the last cell.
     */
    @Override public int getItemViewType(int position) {

        // In CRM mode the CRM flag takes precedence over the offer type; in local mode the
        // disabled status splits types into enabled and blocked variants.
        if (crmMode) {
            return getCrmItemType(position);
        } else {
            return getLocalItemType(position);
        }
    }

    /**
     * CRM item types.
     */
    private int getCrmItemType(final int position) {

        int itemType;

        // Example: with 5 offers, getItemCount is 6 and position 5 gets -1.
        if (isLastCell(position)) itemType = -1;
        else {
            OfferData offer = offers.get(position);
            // CRM-flagged offers get 0 whatever their offer type.
            if (offer.isCrm()) {
                itemType = 0;
            } else if(offer.getOfferType() == 199){
                // Offer type 199 gets 5, which onCreateViewHolder handles in its final else
                // branch.
                itemType = 5;
            }else if (offer.getOfferType() == 2 || offer.getOfferType() == 3) {
                // Offer types 2 and 3 get the local layout, and disabled status is not checked in
                // CRM mode.
                itemType = 1;
            } else {
                // Every other offer type, including 1, falls back to the national layout.
                itemType = 2;
            }
        }

        return itemType;
    }

    /**
     * Local offer types.
     */
    private int getLocalItemType(final int position) {

        int itemType;

        if (isLastCell(position)) itemType = -1;
        else {

            // Offer type 1 gives national (2) when the disabled status is 0 and blocked national
            // (3) for any other status.
            if (offers.get(position).getOfferType() == 1) {

                if (offers.get(position).getDisabledStatus() == 0) {
                    itemType = 2;
                } else {
                    itemType = 3;
                }

            } else if (offers.get(position).getOfferType() == 2 || offers.get(position).getOfferType() == 3) {
                // Offer types 2 and 3 give 1 when enabled and 4 when disabled; both create a
                // LocalViewHolder and differ only in the flag passed when binding.
                if (offers.get(position).getDisabledStatus() == 0) {
                    itemType = 1;
                } else {
                    itemType = 4;
                }
            } else if (offers.get(position).getOfferType() == 199){
                itemType = 5;
            }else {
                // Unknown offer types fall back to enabled national without checking disabled
                // status.
                itemType = 2;
            }
        }

        return itemType;
    }

    /**
     * Validates if the position is above the number of actual offers and has a last cell.
     */
    private boolean isLastCell(final int position) {
        // True only for the one index past the last offer, and only when the count is odd; with an
        // even count getItemCount equals size, so position never reaches size.
        return position == offers.size() && hasLastCell();
    }

    /**
     * Creates a {@link RecyclerView.ViewHolder} to paint the offer cards.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Codes match the item-type methods: -1 last cell, 0 CRM, 2 national, 3 blocked national,
        // 1 and 4 local, and any other code (5) the register-and-activate disabled layout.
        if (viewType == -1) {

            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.offer_item_grid_layout_last_cell, parent, false);
            // This holder gets no context and is never bound.
            return new LastCellViewHolder(view, listener);

        }else if (viewType == 0) {

            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.offer_item_grid_layout_crm, parent, false);
            return new CrmViewHolder(context, view, listener);

        }else if (viewType == 2) {

            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.offer_item_grid_layout_national, parent, false);
            return new NacionalViewHolder(context, view, listener);

        }else if(viewType == 3){

            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.offer_item_grid_layout_disabled, parent, false);
            return new NacionalBlockViewHolder(context,view,listener);

        }else if(viewType == 1 || viewType == 4){

            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.offer_item_grid_layout_local, parent, false);
            // Enabled and disabled local offers share this holder; the disabled flag is applied
            // when binding.
            return new LocalViewHolder(context, view, listener);
        }else {

            // Reached for code 5 and for any code not matched above.
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.offer_item_grid_layout_register_and_activate_disabled, parent, false);
            return new LocalNivelBlockViewHolder(view,listener);

        }
    }

    /**
     * Binds the offer at the given position, nothing is bound to the last cell.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The blank cell has no offer behind it; offers.get(size) would throw
        // IndexOutOfBoundsException.
        if (isLastCell(position)) {
            return;
        }

        OfferData offer = offers.get(position);
        // This branch must use the same crmMode as getItemViewType did, because the casts below
        // assume the holder created for that type.
        if (crmMode) {
            bindCrmViewHolder(position, viewHolder, offer);
        } else {
            bindLocalViewHolder(position, viewHolder, offer);
        }
    }

    /**
     * Binds an offer to the crm offer view holders.
     */
    private void bindCrmViewHolder(final int position, final RecyclerView.ViewHolder holder, final OfferData offer) {

        if (isLastCell(position)) {
            return;
        }

        // Same order as getCrmItemType: CRM flag, then 199, then 2 or 3, else national; if the
        // order differs, a cast throws.
        if (offer.isCrm()) {
            CrmViewHolder crmHolder = (CrmViewHolder) holder;
            crmHolder.bindCrmOffer(offer);
        }else if(offer.getOfferType() == 199){

            LocalNivelBlockViewHolder localNivelBlockViewHolder = (LocalNivelBlockViewHolder) holder;
            localNivelBlockViewHolder.bindLocation(offer,crmMode);

        }else if (offer.getOfferType() == 2 || offer.getOfferType() == 3) {
            LocalViewHolder localHolder = (LocalViewHolder) holder;
            // Local offers are always bound as enabled in CRM mode, matching code 1.
            localHolder.bindLocalOffer(offer, false);
        } else {
            NacionalViewHolder nacionalHolder = (NacionalViewHolder) holder;
            nacionalHolder.bindNacionalOffer(offer);
        }
    }

    /**
     * Binds an offer to the local offer view holders.
     */
    private void bindLocalViewHolder(final int position, final RecyclerView.ViewHolder holder, final OfferData offer) {

        if (isLastCell(position)) {
            return;
        }


        // Mirrors getLocalItemType: offer type 1 binds to the national or blocked national holder
        // according to disabled status, matching codes 2 and 3.
        if(offers.get(position).getOfferType() == 1){

            final boolean disabled;
            if(offers.get(position).getDisabledStatus() == 0) disabled = false;
            else disabled = true;
            if(!disabled) {
                NacionalViewHolder localHolder = (NacionalViewHolder) holder;
                localHolder.bindNacionalOffer(offer);
            }else{
                NacionalBlockViewHolder nacionalBlockViewHolder = (NacionalBlockViewHolder) holder;
                nacionalBlockViewHolder.bindNacionalBlockOffer(offer);
            }

        }else if (offers.get(position).getOfferType() == 2 || offers.get(position).getOfferType() == 3) {
            final boolean disabled;
            if (offers.get(position).getDisabledStatus() == 0) {
                disabled = false;
            } else {
                disabled = true;
            }
            LocalViewHolder localHolder = (LocalViewHolder) holder;
            // Status 0 binds as enabled and any other value as disabled, matching codes 1 and 4,
            // which share LocalViewHolder.
            localHolder.bindLocalOffer(offer, disabled);
        }else if(offers.get(position).getOfferType() == 199){

            LocalNivelBlockViewHolder localNivelBlockViewHolder = (LocalNivelBlockViewHolder) holder;
            localNivelBlockViewHolder.bindLocation(offer,crmMode);

        }else {
            // Unknown types use the national holder, matching code 2.
            NacionalViewHolder localHolderTemp = (NacionalViewHolder) holder;
            localHolderTemp.bindNacionalOffer(offer);
        }



    }

    /**
     * Indicates that our recycler has an additional cell.
     */
    private boolean hasLastCell() {
        // Odd counts get a padding cell: 5 offers give 6 items, while 4 offers stay at 4.
        return offers.size() % 2 != 0;
    }

    /**
     * Number of items, be careful, there's a hidden cell!!!
     */
    @Override public int getItemCount() {

        int count = 0;
        if (offers != null) {
            // A null list gives 0; otherwise the size plus one padding cell when the size is odd,
            // so the result is always even.
            count = offers.size() + ((hasLastCell()) ? 1 : 0);
        }

        return count;
    }

    /**
     * Interface to manage the events.
     */
    public interface OfferGridListener {

        /**
         * The adapter never calls either method itself; it only passes the listener to the
         * holders.
         */
        void onLoadMore();

        void onOfferImageClicked(final int position, ImageView imageView, String hraCode);

    }

}
