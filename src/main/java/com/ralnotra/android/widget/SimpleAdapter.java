/*
 * Adapter that shows one platform simple_list_item_1 row per string. A tap on a row reports its
 * position to the optional listener.
 */
package com.ralnotra.android.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One text row per string; a tap reports the row's position.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> items;
    private final OnItemClickListener listener;

    public SimpleAdapter(List<String> items, OnItemClickListener listener) {
        // The list is kept by reference, so changes to it appear once the adapter is notified.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.text.setText(items.get(position));
        // The listener is attached at bind time, but the position is read when the row is tapped.
        // A row that has moved since binding therefore reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            // Without a listener, taps are ignored.
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // text1 is the TextView inside simple_list_item_1.
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
