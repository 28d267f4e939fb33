package unnamed;

import com.ralnotra.android.data.Level;
import com.ralnotra.android.data.UserProfileData;

import java.util.ArrayList;
import java.util.List;

public class TicketMapper {

    /**
     * The level row of the ticket list: the level recorded with the newest ticket that has one,
     * set against the user's level now, so the row tells whether the user kept, reached or fell
     * to that level since. The row is dated with that ticket. Empty when no ticket has a level or
     * the user has none.
     */
    public static ArrayList<Level> toLevels(List<GetTicketsResponse.Ticket> tickets, Integer userLevel) {
        ArrayList<Level> levels = new ArrayList<>();
        if (tickets == null || userLevel == null) {
            return levels;
        }
        for (int i = tickets.size() - 1; i >= 0; i--) {
            GetTicketsResponse.Ticket ticket = tickets.get(i);
            if (ticket.getLevel() != null) {
                levels.add(new Level(ticket.getLevel(), userLevel,
                        UserProfileData.LoyaltyType.fromValue(userLevel).name(), ticket.getDate()));
                break;
            }
        }
        return levels;
    }

    /**
     * One ticket per entry, in the order the server sent them, each with the status the factory
     * gives for its code.
     */
    public static ArrayList<TicketData> toTicketData(List<GetTicketsResponse.Ticket> tickets, StatusFactory statusFactory) {
        ArrayList<TicketData> result = new ArrayList<>();
        if (tickets == null) {
            return result;
        }
        for (GetTicketsResponse.Ticket ticket : tickets) {
            result.add(new TicketData(ticket.getId(), ticket.getDate(), ticket.getStore(), ticket.getAmount(),
                    ticket.getNumber(), statusFactory.statusOf(ticket.getStatus())));
        }
        return result;
    }
}
