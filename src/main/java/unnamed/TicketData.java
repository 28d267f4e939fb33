package unnamed;

/**
 * A purchase ticket as the ticket form fills it: date, restaurant, amount and number.
 */
public class TicketData {

    private String date;
    private String store;
    private String amount;
    private String number;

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
}
