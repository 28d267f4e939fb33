/*
 * Screen callbacks for the ticket photo flow: camera, progress, result dialog, errors and the
 * ticket list.
 */
package unnamed;

public interface ScanTicketView {

    void openCamera();

    void showConnectionError();

    void showProgress();

    void hideProgress();

    void showResult(TicketResult result);

    void showServerError();

    void showUploadError();

    void goToTickets();
}
