/*
 * Contract the offer detail presenter uses to drive its screen: error dialogs from string resource
 * ids, price or countdown display, free-text messages, loading and QR states, and the current user
 * id needed for redemption and exchange calls.
 */
package unnamed;

import com.ralnotra.android.data.OfferData;

public interface OfferDetailView {

    void showError(final int title, final int message);

    void showPrice(OfferData offer, final String price);

    void showMessage(String message);

    void showCountDown(final String remainingTime, OfferData offerData);

    void showLoading();

    void showQrCode();

    String getUserId();

    /**
     * Notifies view that cod redeemed.
     */
    void onCodRedeemed();
}
