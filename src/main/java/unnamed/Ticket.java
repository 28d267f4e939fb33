package unnamed;

import com.ralnotra.android.data.Level;

/**
 * One row of the ticket list: either the user's level row or a sent ticket with its status. The
 * manual ticket form also fills one (number, date, time, price) before it is sent.
 */
public class Ticket {

    private Level level;
    private TicketData detail;
    private String number;
    private String date;
    private String time;
    private String price;

    /**
     * A ticket typed in the form, filled through the setters.
     */
    public Ticket() {
    }

    public Ticket(Level level) {
        this.level = level;
        this.detail = null;
    }

    public Ticket(TicketData detail) {
        this.level = null;
        this.detail = detail;
    }

    public boolean hasLevel() {
        return level != null;
    }

    public Level getLevel() {
        return level;
    }

    public boolean hasStatus() {
        return detail != null && detail.getStatus() != null;
    }

    public TicketStatus getStatus() {
        return hasStatus() ? new TicketStatus(detail) : null;
    }

    /**
     * The sent ticket; for the level row a ticket with no id, which cannot be deleted.
     */
    public TicketData getDetail() {
        return detail != null ? detail : new TicketData(null, null, null, null);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * "yyyy-M-d" as the form's date picker gives it.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * "HH:mm:ss".
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The typed ticket as the server takes it: date and time in one field, bought at the given
     * restaurant.
     */
    public TicketData toTicketData(String store) {
        return new TicketData(date + " " + time, store, price, number);
    }
}
