/*
 * A generic RecyclerView adapter for a list of items, with an optional promoted row at position 0.
 * When promotedData is set, the count grows by one, position 0 gets the PROMOTED view type and
 * layout, and all item positions shift down by one through getItem. Subclasses supply each item's
 * title and image URL, and bindItemHolder applies them or falls back to a logo. Clicks on a row's
 * container reach the listener through ItemHolder. Regular items are reported with their index in
 * the list, so the promoted row never offsets the position the listener sees.
 */
package com.ralnotra.android.ui.products;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.data.PromotedData;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.ImageUtils;

public abstract class BaseListAdapter<Item> extends RecyclerView.Adapter {

    /**
     * getItemCount calls size() on this list, so it must not be null.
     */
    private List<Item> items;
    private OnItemClickListener listener;
    private Context context;

    /**
     * When null, there is no promoted row and positions map one-to-one onto items.
     */
    private PromotedData promotedData;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemHolder, so this cast always matches.
        bindItemHolder((BaseListAdapter<Item>.ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    /**
     * The list is stored as given, not copied.
     */
    public BaseListAdapter(Context context, List<Item> items, OnItemClickListener<? extends Item> listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    public void setPromotedData(PromotedData promotedData) {
        this.promotedData = promotedData;
    }

    @Override
    public int getItemCount() {
        // For example, 5 items plus promoted data gives 6 rows.
        int promotedItem = promotedData != null ? 1 : 0;
        return items.size() + promotedItem;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type: PROMOTED is 0 and ITEM is 1. createItemHolder turns
        // it back into an enum through values().
        ViewType type = promotedData != null && position == 0 ? ViewType.PROMOTED : ViewType.ITEM;
        return type.ordinal();
    }

    public void setItems(List<Item> data) {
        this.items = data;
        // The list is replaced and everything rebinds; the promoted row, if set, stays at position
        // 0.
        notifyDataSetChanged();
    }

    public BaseListAdapter<Item>.ItemHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        int viewID;
        // Any type other than PROMOTED falls through to the plain list_item layout.
        switch (ViewType.values()[viewType]) {
            case PROMOTED:
                viewID = R.layout.promoted_list_item;
                break;
            default:
                viewID = R.layout.list_item;
                break;
        }

        // A failed inflation, whether Exception or Error, is logged, and null is returned instead
        // of a holder.
        try {
            View mRootView = LayoutInflater.from(context)
                    .inflate(viewID, viewGroup, false);

            return new ItemHolder(mRootView);
        } catch (Exception ex) {
            Log.e(ex.toString());
        } catch (Error er) {
            Log.e(er.toString());
        }

        return null;
    }

    public void bindItemHolder(BaseListAdapter<Item>.ItemHolder holder, int position) {

        // A null holder from a failed inflation is skipped.
        if (holder == null) {
            return;
        }

        String imageUrl;
        String name;

        if (isPromoted(position)) {

            // The promoted row takes its image URL from the subtitle and its text from the title.
            imageUrl = promotedData.getSubtitle();
            name = promotedData.getTitle();

        } else {

            Item categoryData = getItem(position);

            imageUrl = getItemImageUrl(categoryData);
            name = getItemTitle(categoryData);
        }

        // INVISIBLE rather than GONE keeps the title's space, so rows with and without a name keep
        // the same layout.
        holder.title.setVisibility(TextUtils.isEmpty(name) ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(name);

        // A null or empty URL shows the ic_logo drawable. Otherwise the context is cast to
        // Activity for ImageUtils, so the adapter must be built with an Activity context.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadImageWithLogo((Activity) context, imageUrl, holder.image, 10);
        } else {
            holder.image.setImageResource(R.drawable.ic_logo);
        }
    }

    private Item getItem(int position) {
        // With a promoted row, row 3 maps to items index 2; without one, it maps to index 3.
        return promotedData != null ? items.get(position - 1) : items.get(position);
    }

    private boolean isPromoted(int position) {
        return ViewType.values()[getItemViewType(position)] == ViewType.PROMOTED;
    }

    public abstract String getItemImageUrl(Item data);

    public abstract String getItemTitle(Item data);

    public interface OnItemClickListener<Item> {
        void onPromotedClick(PromotedData data);

        void onItemClick(Item data, int position, ImageView imageView);
    }

    /**
     * Declared as an inner class so click handling can reach the adapter's listener, promotedData
     * and getItem.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_image) ImageView image;
        @BindView(R.id.list_item_title) TextView title;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_container) void onContainerClicked() {
            if (listener != null) {
                // NO_POSITION means the row is being removed or is waiting for a layout pass; such
                // clicks are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // With a promoted row, a click on row 2 sends items[1] with position 1. A click on
                // row 0 sends the promoted data instead.
                if (promotedData == null) {
                    listener.onItemClick(getItem(position), position, image);
                } else if (position == 0) {
                    listener.onPromotedClick(promotedData);
                } else {
                    listener.onItemClick(getItem(position), position - 1, image);
                }
            }
        }
    }

    /**
     * The order of these constants is significant, because their ordinals are used as view type
     * numbers.
     */
    enum ViewType {
        PROMOTED,
        ITEM
    }
}
