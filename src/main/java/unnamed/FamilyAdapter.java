/*
 * Backs a RecyclerView with a list of McFamilyData. Every row is a FamilyHolder inflated from
 * item_mcfamily_menu and given the same click listener, and binding hands the holder the item at
 * that position along with the position. The row count is the list's size, read on each call, so
 * the list must not be null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.McFamilyData;
import com.ralnotra.android.ui.forYou.mcfamily.FamilyHolder;

import java.util.List;

public class FamilyAdapter extends RecyclerView.Adapter {

    private List<McFamilyData> items;
    private FamilyAdapter.ItemClickListener listener;

    public FamilyAdapter(List<McFamilyData> items, FamilyAdapter.ItemClickListener listener) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * Callback passed to every FamilyHolder; it receives the tapped item and its position.
     */
    public interface ItemClickListener {
        void onItemClick(McFamilyData item, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFamilyHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FamilyHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public FamilyHolder createFamilyHolder(ViewGroup parent, int viewType) {
        return new FamilyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mcfamily_menu, parent, false), listener);
    }

    public void bindHolder(FamilyHolder holder, int position) {
        holder.bind(this.items.get(position), position);
    }
}
