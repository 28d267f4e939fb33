/*
 * Shows a flat list of categories in a RecyclerView, with one list_item row per CategoryData and
 * no header row. Each row shows the category name and an image whose URL is the category
 * description. A click passes the category and its position to OnCategoryClickListener, then sends
 * an analytics event through AnalyticsTracker.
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
import com.ralnotra.android.data.CategoryData;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ImageUtils;

public class MainProductsAdapter extends RecyclerView.Adapter {

    private List<CategoryData> categories;
    private OnCategoryClickListener listener;
    private Context context;
    /**
     * Used on every row click to record which category was chosen.
     */
    private AnalyticsTracker tracker;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public MainProductsAdapter(Context context, List<CategoryData> categories, OnCategoryClickListener listener, AnalyticsTracker tracker) {
        this.categories = categories;
        this.listener = listener;
        this.context = context;
        this.tracker = tracker;
    }

    public MainProductsAdapter.ItemHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        MainProductsAdapter.ItemHolder mItemHolder = null;

        try {
            // The inflater takes the parent's context, while image loading in bindItemHolder uses
            // the context passed to the constructor.
            View mRootView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item, viewGroup, false);

            mItemHolder = new MainProductsAdapter.ItemHolder(mRootView);
        } catch (Error er) {
            Log.e(er.toString());
        }

        return mItemHolder;
    }

    public void bindItemHolder(MainProductsAdapter.ItemHolder holder, int position) {

        if (holder == null) {
            return;
        }

        // Only Errors are caught; an IndexOutOfBoundsException from get(position) still
        // propagates.
        try {
            CategoryData category = categories.get(position);
            String name = category.getName();
            // The category description is used as the image URL.
            String imageUrl = category.getDescription();

            holder.title.setText(name);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageUtils.loadImageWithLogo((Activity) context, imageUrl, holder.image, 10);
            } else {
                // Clearing the drawable stops a recycled row from showing a previous category's
                // image.
                holder.image.setImageDrawable(null);
            }

        } catch (Error er) {
            Log.e(er.toString());
        }
    }

    public void setCategories(List<CategoryData> data) {
        this.categories = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // categories must not be null, because size() is called on it directly.
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onItemClick(CategoryData data, int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_image) ImageView image;
        @BindView(R.id.list_item_title) TextView title;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_container) void onContainerClicked() {
            // Without a listener, a click does nothing and no event is tracked.
            if (listener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener runs first. The event is then sent under "productos" with the
                // category name passed twice.
                listener.onItemClick(categories.get(position), position);
                tracker.trackGoogleEvent("productos",
                        categories.get(position).getName(),
                        categories.get(position).getName());
            }
        }
    }
}
