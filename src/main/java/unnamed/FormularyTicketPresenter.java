package unnamed;

import com.ralnotra.android.domain.interactor.tickets.SendTicketFormularyInteractor;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends a ticket typed in the form, bought at the user's favourite restaurant, and shows the
 * status the server gives it.
 */
public class FormularyTicketPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private SendTicketFormularyInteractor sendTicketInteractor;
    private IntegerPreference favoriteRestaurantSitePreference;
    private FormularyTicketView view;

    @Inject
    public FormularyTicketPresenter(BusRegistry eventBus, InteractorScheduler interactorRunner,
                                    SendTicketFormularyInteractor sendTicketInteractor,
                                    IntegerPreference favoriteRestaurantSitePreference) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.sendTicketInteractor = sendTicketInteractor;
        this.favoriteRestaurantSitePreference = favoriteRestaurantSitePreference;
    }

    public void attachView(FormularyTicketView view) {
        this.view = view;
    }

    public void resume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void pause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public String format(String pattern, Object... values) {
        return String.format(Locale.getDefault(), pattern, values);
    }

    public void sendTicket(Ticket ticket) {
        view.showProgress();
        sendTicketInteractor.setTicketData(ticket.toTicketData(String.valueOf(favoriteRestaurantSitePreference.load())));
        interactorRunner.submitAll(sendTicketInteractor);
    }

    /**
     * The result dialog's button leads to the ticket list.
     */
    public void retry() {
        view.goToTickets();
    }

    public String getTrackingName() {
        return "manual";
    }

    /**
     * A taken or an already sent ticket both come with a status to show; no status means it could
     * not be sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendTicketFormularyResult result) {
        view.hideProgress();
        if (result.getData() != null) {
            view.showResult(result.getData());
        } else {
            view.showUploadError();
        }
    }
}
