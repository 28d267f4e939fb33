/*
 * Prompts the presenter shows when a logged-out user taps a locked offer.
 */
package unnamed;

public interface OffersActions {
    void showBronzeLockedOffer();

    void showSilverLockedOffer();
}
