/*
 * Form screen calls made by FormularyTicketPresenter around sending a ticket.
 */
package unnamed;

public interface FormularyTicketView {

    void showProgress();

    void hideProgress();

    void showUploadError();

    void showResult(TicketResult result);

    void goToTickets();
}
