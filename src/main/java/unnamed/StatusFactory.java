package unnamed;

import com.ralnotra.android.R;

import javax.inject.Inject;

/**
 * Turns a ticket status code into what the ticket screens show for it. The codes are the ones the
 * ticket calls use: 0 received and waiting for review, 1 accepted, 2 rejected, 3 already sent.
 */
public class StatusFactory {

    public static final int RECEIVED = 0;
    public static final int ACCEPTED = 1;
    public static final int REJECTED = 2;
    public static final int DUPLICATED = 3;

    @Inject
    public StatusFactory() {
    }

    /**
     * An unknown code is shown as rejected.
     */
    public TicketResult statusOf(int status) {
        switch (status) {
            case RECEIVED:
                return new TicketResult(RECEIVED, R.drawable.ic_clock_dialog,
                        R.string.ticket_status_received_title, R.string.ticket_status_received_message);
            case ACCEPTED:
                return new TicketResult(ACCEPTED, R.drawable.ic_info_dialog,
                        R.string.ticket_status_accepted_title, R.string.ticket_status_accepted_message);
            case DUPLICATED:
                return new TicketResult(DUPLICATED, R.drawable.ic_cross_dialog,
                        R.string.ticket_status_duplicated_title, R.string.ticket_status_duplicated_message);
            default:
                return new TicketResult(REJECTED, R.drawable.ic_cross_dialog,
                        R.string.ticket_status_rejected_title, R.string.ticket_status_rejected_message);
        }
    }
}
