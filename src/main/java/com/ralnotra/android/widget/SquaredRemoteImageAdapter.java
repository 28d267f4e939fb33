/*
 * Abstract adapter that shows one image per item. Each item is an ImageView as wide as the list
 * and, once the list has been measured, just as tall. Picasso loads the image from the URL that
 * the subclass returns for the item.
 */
package com.ralnotra.android.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One square image per item, as wide as the list. Subclasses say where each item's image is.
 */
public abstract class SquaredRemoteImageAdapter<T> extends RecyclerView.Adapter<SquaredRemoteImageAdapter.Holder> {

    private final List<T> items;

    public SquaredRemoteImageAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract String getImageUrl(T dataHolder);

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The list's measured width becomes the cell's height, making the cell square. Before the
        // list is measured the width is 0, so the height falls back to wrap content.
        int side = parent.getMeasuredWidth();
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shrinks the image to fit inside the square without cropping. It is never scaled up.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The image load goes into the same view that a recycled holder reuses.
        Picasso.with(holder.image.getContext()).load(getImageUrl(getItem(position))).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
