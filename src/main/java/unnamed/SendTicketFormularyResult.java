package unnamed;

/**
 * The outcome of sending a ticket typed in the form: the status to show, or null when the ticket
 * could not be sent.
 */
public class SendTicketFormularyResult extends ResultEvent<TicketResult> {

    /**
     * The server took the ticket.
     */
    public SendTicketFormularyResult(TicketResult status) {
        super(status, true);
    }

    public SendTicketFormularyResult(TicketResult status, boolean success) {
        super(status, success);
    }

    /**
     * The ticket could not be sent, so there is no status to show.
     */
    public SendTicketFormularyResult(boolean success) {
        super(null, success);
    }
}
