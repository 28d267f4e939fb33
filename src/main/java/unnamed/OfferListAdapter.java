/*
 * Base RecyclerView adapter that keeps a context, a click listener and an item list, and inflates
 * item layouts for its subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class OfferListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected OfferBaseView listener;
    /**
     * Starts empty, so getItemCount is 0 until a subclass adds items.
     */
    protected List<T> items = new ArrayList<>();

    public void setListener(OfferBaseView listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OfferListAdapter(Context context) {
        this.context = context;
    }

    protected View inflateItem(ViewGroup parent, int layoutId) {
        // Uses the parent's context and leaves attaching the view to the RecyclerView.
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
    }
}
