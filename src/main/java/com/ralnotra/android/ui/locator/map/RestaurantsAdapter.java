/*
 * Adapts a list of restaurants to RecyclerView rows, showing name, address, phone and city, a
 * drive-thru icon, an optional distance and a row of characteristic icons. Restaurants and
 * characteristics are held together, and updateData replaces both before redrawing. Each
 * characteristic icon is found by matching a restaurant's category ids against the characteristics
 * list. Row clicks go through the holder to an OnRestaurantClickListener, which receives the
 * restaurant at the clicked position.
 */
package com.ralnotra.android.ui.locator.map;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.RestaurantData;

import java.util.List;

import unnamed.ImageUtils;
import unnamed.ViewUtils;

public class RestaurantsAdapter extends RecyclerView.Adapter {

    /**
     * Captured when the first holder is created and used later to build icon views, so it must be
     * an Activity for the image loading cast.
     */
    private Context context;
    private List<RestaurantData> restaurants;
    private List<CharacteristicData> characteristics;
    private OnRestaurantClickListener clickListener;

    public interface OnRestaurantClickListener {
        void onRestaurantItemClick(RestaurantData restaurant);
    }

    public void refreshRestaurants() {
        notifyDataSetChanged();
    }

    public RestaurantsAdapter(final List<RestaurantData> restaurants, final List<CharacteristicData> characteristicData, OnRestaurantClickListener listener) {
        this.restaurants = restaurants;
        this.clickListener = listener;
        this.characteristics = characteristicData;
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return restaurants != null ? restaurants.size() : 0;
    }

    /**
     * The given lists are stored as they are, without copies, and then every row is redrawn.
     */
    public void updateData(final List<CharacteristicData> characteristicsList, final List<RestaurantData> restaurants) {
        this.characteristics = characteristicsList;
        this.restaurants = restaurants;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createRestaurantHolder(parent, viewType);
    }

    public RestaurantHolder createRestaurantHolder(final ViewGroup parent, final int viewType) {
        this.context = parent.getContext();
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_item, parent, false);
        return new RestaurantHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindRestaurant((RestaurantHolder) holder, position);
    }

    public void bindRestaurant(final RestaurantHolder holder, final int position) {
        final RestaurantData currentRestaurant = restaurants.get(position);
        holder.title.setText(currentRestaurant.getName());
        holder.description.setText(currentRestaurant.getAddress());
        // Shown as phone, a comma and a space, then the city.
        holder.city.setText(currentRestaurant.getPhone() + ", " + currentRestaurant.getCity());
        holder.ivIcon.setImageResource(currentRestaurant.isDriveThru() ? R.drawable.ic_round_fav_yellow : R.drawable.mcdround);
        // Zero or a negative distance hides the distance view completely.
        if (currentRestaurant.getDistance() > 0) {
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(ViewUtils.formatDistance(currentRestaurant.getDistance()));
        } else {
            holder.distance.setVisibility(View.GONE);
        }

        // Characteristic icons are drawn only on SDK 25 and above; on older versions the layout is
        // not touched.
        if (Build.VERSION.SDK_INT > 24) {
            bindCharacteristics(holder, currentRestaurant);
        }
    }

    private void bindCharacteristics(RestaurantHolder holder, RestaurantData currentRestaurant) {
        final List<Integer> categoryIds = currentRestaurant.getCategoryIds();
        if (categoryIds != null) {
            // Show at most six characteristic icons
            int total = 6;
            // Example: eight category ids give total 6, three ids give total 3, so the first ids
            // in list order are used.
            if (categoryIds.size() <= 6) {
                total = categoryIds.size();
            }
            // Icons from the row's previous binding are cleared before new ones are added.
            holder.characteristicsLayout.removeAllViews();
            for (int i = 0; i < total; i++) {
                final int finalI = categoryIds.get(i);
                // Every characteristic is checked for each id, and each match with a non-empty
                // unit adds one icon.
                for (CharacteristicData characteristicData : characteristics) {
                    if (characteristicData.getCharacteristicId() == finalI && !TextUtils.isEmpty(characteristicData.getUnit())) {
                        final ImageView ivFiltro = new ImageView(context);
                        ivFiltro.setAdjustViewBounds(true);
                        // The icon starts with a placeholder drawable until the image load from
                        // the unit value replaces it.
                        ivFiltro.setImageResource(R.drawable.mcdround);
                        ImageUtils.loadTranscodedImage((Activity) context, characteristicData.getUnit(), ivFiltro, 5);
                        holder.characteristicsLayout.addView(ivFiltro);
                    }
                }
            }
        }
    }

    public class RestaurantHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.restaurant_item_title)
        TextView title;
        @BindView(R.id.restaurant_item_description)
        TextView description;
        @BindView(R.id.restaurant_item_distance)
        TextView distance;
        @BindView(R.id.restaurant_item_city)
        TextView city;
        @BindView(R.id.im_mc)
        ImageView ivIcon;
        @BindView(R.id.restaurant_services_layout)
        LinearLayout characteristicsLayout;

        public RestaurantHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.restaurant_item_container)
        void onContainerClicked() {
            // NO_POSITION shows up while the row is being removed or rebound; such clicks are
            // ignored so the list is never read with an invalid index.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onRestaurantItemClick(restaurants.get(getAdapterPosition()));
            }
        }
    }
}
