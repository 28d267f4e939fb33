/*
 * Shows a list of KidData in a RecyclerView, with one KidHolder per item inflated from kid_item.
 * setKids replaces the list and refreshes every row. Each bind hands the holder its kid, the
 * FragmentManager and a callback that forwards a terms URL to the alert listener. When editable is
 * on, the holder also gets a remove listener that forwards to the listener from
 * setKidClickListener and then refreshes the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.KidData;
import com.ralnotra.android.ui.user.widgets.kids.KidHolder;

import java.util.List;

public class KidsAdapter extends RecyclerView.Adapter {

    private List<KidData> kids;
    private KidHolder.RemoveListener kidClickListener;
    private KidHolder.AlertListener alertListener;
    /**
     * Holds the FragmentManager from the constructor, which is passed to every holder's bind.
     */
    private FragmentManager imageLoader;
    private boolean editable = false;

    public KidsAdapter(FragmentManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Only rows bound after this call see the new value; existing rows change only once they are
     * rebound, for example after setKids.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setKids(List<KidData> kids) {
        this.kids = kids;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKidHolder(parent, viewType);
    }

    public KidHolder createKidHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kid_item, parent, false);
        return new KidHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKid((KidHolder)holder, position);
    }

    public void bindKid(KidHolder kidHolder, int position) {
        kidHolder.bind(kids.get(position), imageLoader, s -> showAlertOlderThan18(s));

        if(editable) {
            kidHolder.setRemoveListener(new KidHolder.RemoveListener() {
                @Override
                public void onKidRemoved(KidData kidData) {
                    // The adapter does not drop the kid itself, so the refresh shows a removal
                    // only if the listener changed the list this adapter holds. This listener must
                    // be set whenever editable is on.
                    kidClickListener.onKidRemoved(kidData);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void showAlertOlderThan18(String termsUrl) {
        // Must be set before a holder fires its alert, as it is called without a null check.
        alertListener.showAlertOlderThan18(termsUrl);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setKids call, shows zero rows.
        return kids != null ? kids.size() : 0;
    }

    public void setKidClickListener(KidHolder.RemoveListener kidClickListener) {
        this.kidClickListener = kidClickListener;
    }

    public void setOnAlertListener(KidHolder.AlertListener alertListener) {
        this.alertListener = alertListener;
    }
}
