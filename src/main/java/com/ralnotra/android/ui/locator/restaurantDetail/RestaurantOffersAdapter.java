/*
 * Shows a list of OfferData as rows with a title and a price, and reports taps on a row to an
 * optional listener. Each holder finds its text views and lets ButterKnife wire the container
 * click. The click looks up the offer at the holder's position in the same list the adapter binds
 * from.
 */
package com.ralnotra.android.ui.locator.restaurantDetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;

import java.util.List;

public class RestaurantOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OfferData> offers;
    private OfferClickListener offerClickListener;

    /**
     * The list is kept as given, so outside changes to it appear only after the adapter is
     * notified.
     */
    public RestaurantOffersAdapter(List<OfferData> offers, OfferClickListener offerClickListener) {
        this.offers = offers;
        this.offerClickListener = offerClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // there are no other types in this case.
        bindOfferHolder((OfferHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOfferHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return offers != null ? offers.size() : 0;
    }

    public OfferHolder createOfferHolder(ViewGroup parent,int viewType) {
        // again no other layouts.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_item_layout,parent,false);
        return new OfferHolder(itemView);
    }

    public class OfferHolder extends RecyclerView.ViewHolder {

        TextView descriptionText;

        TextView priceText;

        public OfferHolder(View itemView) {
            super(itemView);
            // The text views are found by hand, and the bind call below only wires the container
            // click through the generated binding.
            descriptionText = (TextView) itemView.findViewById(R.id.offer_description_text);
            priceText = (TextView) itemView.findViewById(R.id.offer_price_text);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.restaurant_item_container)
        void onContainerClicked(){
            if(offerClickListener!=null){
                // The offer is looked up when the tap happens, so the list must still match the
                // positions on screen. With no listener the tap is ignored.
                offerClickListener.onOfferClick(offers.get(getPosition()));
            }
        }
    }

    public void bindOfferHolder(OfferHolder holder,int pos) {
        // This is only reached when getItemCount is above zero, so a null list is never read here.
        final OfferData offerData = offers.get(pos);
        holder.descriptionText.setText(offerData.getTitle());

        // The price is turned into a string and a euro sign is added directly after it, with no
        // number formatting.
        holder.priceText.setText (offerData.getPrice() + "€");
    }

    public interface OfferClickListener{
        void onOfferClick(OfferData offer);
    }
}
