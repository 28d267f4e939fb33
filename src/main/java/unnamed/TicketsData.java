/*
 * Keeps the two list references exactly as passed, without copying them, so changes made to those
 * lists later show through getTickets and getLevels.
 */
package unnamed;

import com.ralnotra.android.data.Level;

import java.util.ArrayList;

/**
 * The user's tickets and the level row shown with them.
 */
public class TicketsData {

    private final ArrayList<TicketData> tickets;
    private final ArrayList<Level> levels;

    public TicketsData(ArrayList<TicketData> tickets, ArrayList<Level> levels) {
        this.tickets = tickets;
        this.levels = levels;
    }

    public ArrayList<TicketData> getTickets() {
        return tickets;
    }

    public ArrayList<Level> getLevels() {
        return levels;
    }
}
