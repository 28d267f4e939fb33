package unnamed;

/**
 * A purchase ticket: date, restaurant, amount and number as the ticket form fills them, and, for a
 * ticket the server already has, its id and status.
 */
public class TicketData {
    private String id;
    private String date;
    private String store;
    private String amount;
    private String number;
    private TicketResult status;

    /**
     * A ticket typed in the form, not yet sent.
     */
    public TicketData(String date, String store, String amount, String number) {
        this.date = date;
        this.store = store;
        this.amount = amount;
        this.number = number;
    }

    public TicketData(String id, String date, String store, String amount, String number, TicketResult status) {
        this(date, store, amount, number);
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getStore() {
        return store;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Null for a ticket not yet sent.
     */
    public TicketResult getStatus() {
        return status;
    }

    /**
     * Only a ticket still waiting for review can be deleted; a reviewed one has already counted.
     */
    public boolean isDeletable() {
        return id != null && status != null && status.getCode() == StatusFactory.RECEIVED;
    }
}
