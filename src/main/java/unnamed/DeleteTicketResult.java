package unnamed;

/**
 * Whether the server deleted the ticket.
 */
public class DeleteTicketResult extends ResultEvent<Boolean> {

    public DeleteTicketResult(boolean deleted) {
        super(deleted, deleted);
    }
}
