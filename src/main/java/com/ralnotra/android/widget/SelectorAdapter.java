/*
 * Base RecyclerView adapter whose item rows show an image in a clickable container; subclasses
 * supply the data and view creation, and ItemHolder turns container clicks into ItemClickListener
 * calls with the row's item and position.
 */
package com.ralnotra.android.widget;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;

public abstract class SelectorAdapter<T> extends RecyclerView.Adapter<SelectorAdapter.ItemHolder> {

    public interface ItemClickListener<T> {
        void onItemClicked(final T item, final int position);
    }

    /**
     * ItemHolder declares its own T, separate from the adapter's, so item and listener types are
     * set per holder.
     */
    public class ItemHolder<T> extends RecyclerView.ViewHolder {

        @BindView(R.id.item_container)
        FrameLayout container;

        @BindView(R.id.item_image)
        ImageView image;

        T item;

        private ItemClickListener<T> listener;

        protected ItemHolder(View itemView, ItemClickListener<T> listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_container)
        void onContainerClicked() {
            // Clicks do nothing when no listener was passed in; item is whatever was last stored
            // in the holder.
            if (listener != null) {
                int position = getPosition();

                listener.onItemClicked(item, position);
            }
        }
    }
}
