package unnamed;

/**
 * The outcome of sending a scanned ticket photo: the status to show, or null when the ticket
 * could not be sent.
 */
public class SendTicketScanResult extends ResultEvent<TicketResult> {

    /**
     * The server took the ticket.
     */
    public SendTicketScanResult(TicketResult status) {
        super(status, true);
    }

    public SendTicketScanResult(TicketResult status, boolean success) {
        super(status, success);
    }

    /**
     * The ticket could not be sent, so there is no status to show.
     */
    public SendTicketScanResult(boolean success) {
        super(null, success);
    }
}
