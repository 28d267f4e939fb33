package unnamed;

import com.ralnotra.android.data.Level;
import com.ralnotra.android.domain.interactor.tickets.DeleteTicketInteractor;
import com.ralnotra.android.domain.interactor.tickets.GetTicketsInteractor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the user's tickets (the level row first, then the tickets in server order) and deletes
 * one after the user confirms it.
 */
public class TicketsPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private GetTicketsInteractor getTicketsInteractor;
    private DeleteTicketInteractor deleteTicketInteractor;
    private TicketsView view;
    /**
     * The ticket waiting for the user's confirmation; null when none is.
     */
    private Ticket pendingDelete;

    @Inject
    public TicketsPresenter(BusRegistry eventBus, InteractorScheduler interactorRunner,
                            GetTicketsInteractor getTicketsInteractor,
                            DeleteTicketInteractor deleteTicketInteractor) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.getTicketsInteractor = getTicketsInteractor;
        this.deleteTicketInteractor = deleteTicketInteractor;
    }

    public void attachView(TicketsView view) {
        this.view = view;
    }

    /**
     * Registers for results and loads the list again, so it is current on each return.
     */
    public void resume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        loadTickets();
    }

    public void pause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void loadTickets() {
        interactorRunner.submitAll(getTicketsInteractor);
    }

    /**
     * Keeps the ticket and asks the user to confirm; nothing is sent yet.
     */
    public void deleteTicket(Ticket ticket) {
        pendingDelete = ticket;
        view.showDeleteConfirm();
    }

    public void confirmDelete() {
        if (pendingDelete != null) {
            deleteTicketInteractor.setId(pendingDelete.getDetail().getId());
            interactorRunner.submitAll(deleteTicketInteractor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetTicketsResult result) {
        view.hideProgress();
        if (result.isSuccess()) {
            List<Ticket> tickets = new ArrayList<>();
            for (Level level : result.getData().getLevels()) {
                tickets.add(new Ticket(level));
            }
            for (TicketData ticket : result.getData().getTickets()) {
                tickets.add(new Ticket(ticket));
            }
            view.showTickets(tickets);
        } else {
            view.showConnectionError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteTicketResult result) {
        pendingDelete = null;
        if (result.isSuccess()) {
            view.onDeleteSuccess();
        } else {
            view.showError();
        }
    }
}
