package unnamed;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.ralnotra.android.R;

/**
 * How a sent ticket's row shows its status: the status icon, its title and message, the ticket
 * date and a colour for the status.
 */
public class TicketStatus {

    private final TicketData ticket;

    public TicketStatus(TicketData ticket) {
        this.ticket = ticket;
    }

    @DrawableRes
    public int getIconRes() {
        return ticket.getStatus().getIconRes();
    }

    /**
     * Title in bold, then the message; html for BaseTextView.setHtml.
     */
    public String getText(Context context) {
        return "<b>" + context.getString(ticket.getStatus().getTitleRes()) + "</b><br/>"
                + context.getString(ticket.getStatus().getMessageRes());
    }

    public String getTitle(Context context) {
        return context.getString(ticket.getStatus().getTitleRes());
    }

    public String getDate() {
        return ticket.getDate();
    }

    /**
     * Waiting for review, accepted, or anything else (rejected, already sent).
     */
    @ColorRes
    public int getBackgroundRes() {
        switch (ticket.getStatus().getCode()) {
            case StatusFactory.RECEIVED:
                return R.color.mikado;
            case StatusFactory.ACCEPTED:
                return R.color.green_mcdonalds;
            default:
                return R.color.app_primary_color;
        }
    }
}
