/*
 * Screen callbacks the ticket presenter makes for loaded rows, errors, progress and delete
 * confirmation.
 */
package unnamed;

import java.util.List;

public interface TicketsView {

    void showContent();

    void showTickets(List<Ticket> tickets);

    void showError();

    void showConnectionError();

    void hideProgress();

    void showDeleteConfirm();

    void onDeleteSuccess();
}
