package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Hands a list of items to an offer list adapter and shows them through it: rows, view types and
 * clicks stay the wrapped adapter's.
 */
public class OffersRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OfferListAdapter<T> adapter;

    public OffersRecyclerAdapter(OfferListAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Replaces the shown items and redraws the list.
     */
    public void setItems(List<T> items) {
        adapter.items.clear();
        if (items != null) {
            adapter.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        adapter.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
