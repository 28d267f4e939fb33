package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.user.profile.tickets.ItemSwipeViewHolder;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsHolder;

import java.util.List;

/**
 * The ticket list: the level row as a plain row, each sent ticket as a row that swipes open on a
 * delete button. The swiped row is kept until the deletion is confirmed or cancelled.
 */
public class TicketsAdapter extends RecyclerView.Adapter<MyTicketsHolder> implements SwipeListener {

    public interface Listener {
        void onItemClick(View view, int position);

        void onDeleteRequested(int position);
    }

    private static final int TYPE_LEVEL = 0;
    private static final int TYPE_TICKET = 1;

    private final Context context;
    private List<Ticket> items;
    private Listener listener;
    private SwipeHelper swipeHelper;
    private int swipedPosition = RecyclerView.NO_POSITION;

    public TicketsAdapter(Context context, List<Ticket> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSwipeHelper(SwipeHelper swipeHelper) {
        this.swipeHelper = swipeHelper;
        swipeHelper.setSwipeListener(this);
    }

    public void setItems(List<Ticket> items) {
        this.items = items;
        swipedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public Ticket getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The status title of a ticket row, or the level name of the level row.
     */
    public String getStatusText(int position) {
        Ticket ticket = getItem(position);
        if (ticket == null) {
            return "";
        }
        if (ticket.hasStatus()) {
            return ticket.getStatus().getTitle(context);
        }
        return ticket.hasLevel() ? ticket.getLevel().getName() : "";
    }

    /**
     * Closes the swiped row again.
     */
    public void clearSwipe() {
        if (swipedPosition != RecyclerView.NO_POSITION) {
            int position = swipedPosition;
            swipedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(position);
        }
    }

    /**
     * Takes the swiped row out of the list once the server deleted it.
     */
    public void removeSwiped() {
        if (swipedPosition != RecyclerView.NO_POSITION && swipedPosition < items.size()) {
            items.remove(swipedPosition);
            notifyItemRemoved(swipedPosition);
        }
        swipedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onDelete(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (getItem(position) == null || !getItem(position).getDetail().isDeletable()) {
            // A ticket already reviewed cannot be deleted: its row closes again.
            notifyItemChanged(position);
            return;
        }
        swipedPosition = position;
        if (listener != null) {
            listener.onDeleteRequested(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).hasLevel() ? TYPE_LEVEL : TYPE_TICKET;
    }

    @Override
    public MyTicketsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_tickets_item, parent, false);
        if (viewType == TYPE_LEVEL) {
            view.findViewById(R.id.llActionContainer).setVisibility(View.GONE);
            return new MyTicketsHolder(view, swipeHelper);
        }
        return new ItemSwipeViewHolder(view, swipeHelper, this);
    }

    @Override
    public void onBindViewHolder(MyTicketsHolder holder, int position) {
        holder.setTranslation(0);
        holder.setListener(listener);
        holder.bindTicket(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
