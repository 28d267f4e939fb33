package unnamed;

/**
 * The user's tickets; null data, and no success, when they could not be loaded.
 */
public class GetTicketsResult extends ResultEvent<TicketsData> {

    public GetTicketsResult(TicketsData tickets) {
        super(tickets, tickets != null);
    }
}
