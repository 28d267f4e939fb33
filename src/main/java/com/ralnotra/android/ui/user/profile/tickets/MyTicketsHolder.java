/*
 * Displays one ticket row and lets it be swiped. bindTicket fills the icon, text, date and colored
 * indicator from the ticket's level if it has one, otherwise from its status. It then installs a
 * touch listener that starts a swipe on press. Taps reach the adapter's Listener with the row's
 * adapter position. getSwipeWidth and setTranslation expose the action container's width and the
 * row's horizontal offset to the swipe code.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralnotra.android.R;
import butterknife.ButterKnife;

import com.ralnotra.android.data.Level;
import com.ralnotra.android.widget.textview.BaseTextView;

import unnamed.BirthdayRules;
import unnamed.SwipeHelper;
import unnamed.SwipeItem;
import unnamed.Ticket;
import unnamed.TicketStatus;
import unnamed.TicketsAdapter;

public class MyTicketsHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SwipeItem {

    @BindView(R.id.ivTicketStatus)
    ImageView imgSatus;

    @BindView(R.id.tvTicket)
    BaseTextView tvTicket;

    @BindView(R.id.tvTicketDatetime)
    BaseTextView tvTicketDatetime;

    @BindView(R.id.notificationStatus)
    View notificationStatus;

    /**
     * Its width is what getSwipeWidth reports.
     */
    @BindView(R.id.llActionContainer)
    View llActionContainer;

    /**
     * The row view that setTranslation moves and that receives the touch listener.
     */
    @BindView(R.id.ticketItem)
    View parent;

    private TicketsAdapter.Listener listener;
    private SwipeHelper swipeHandler;

    public MyTicketsHolder(View itemView, SwipeHelper swipeHandler) {
        super(itemView);
        this.swipeHandler = swipeHandler;
        // ButterKnife picks the binding from the runtime class, so an ItemSwipeViewHolder also
        // gets its delete button bound. The click listener goes on the whole item view, not on
        // parent.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bindTicket(Ticket ticket) {
        // Level takes precedence, so a ticket with both uses only the level. With neither, the
        // views keep their previous content, which on a reused holder is the last ticket's.
        if (ticket.hasLevel()) {
            bindLevel(ticket.getLevel());
        } else if (ticket.hasStatus()) {
            bindStatus(ticket.getStatus());
        }
        // Called on every bind; each call replaces parent's previous touch listener.
        setupTouchListener();
    }

    private void bindLevel(Level level) {
        imgSatus.setVisibility(View.VISIBLE);
        imgSatus.setImageResource(level.getLevelIcon());
        tvTicket.setHtml(level.getStatusMessage(tvTicket.getContext()));
        tvTicketDatetime.setHtml(BirthdayRules.formatDate(level.getDate()));
        notificationStatus.setBackgroundColor(level.getLevelColor(notificationStatus.getContext()));
    }

    private void bindStatus(TicketStatus status) {
        imgSatus.setVisibility(View.VISIBLE);
        imgSatus.setImageResource(status.getIconRes());
        tvTicket.setHtml(status.getText(tvTicket.getContext()));
        tvTicketDatetime.setHtml(BirthdayRules.formatDate(status.getDate()));
        notificationStatus.setBackgroundResource(status.getBackgroundRes());
    }

    private void setupTouchListener() {
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                final int action = MotionEventCompat.getActionMasked(ev);
                // A swipe starts on a press only if a helper was supplied.
                if (action == MotionEvent.ACTION_DOWN && swipeHandler != null) {
                    swipeHandler.startSwipe(MyTicketsHolder.this);
                }
                // Every touch event on parent is consumed here, whether or not a swipe started.
                return true;
            }
        });
    }

    public void setListener(TicketsAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setListener is called; the position can be NO_POSITION (-1) while
        // the row is being removed.
        if (listener != null) {
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public float getSwipeWidth() {
        return llActionContainer.getWidth();
    }

    /**
     * Moves only parent; ItemSwipeViewHolder clamps the value before it reaches here.
     */
    public void setTranslation(float translation) {
        parent.setTranslationX(translation);
    }
}
