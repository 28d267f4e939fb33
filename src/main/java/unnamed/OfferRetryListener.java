/*
 * Callback for the retry action shown after a failed offer load.
 */
package unnamed;

public interface OfferRetryListener extends OfferBaseView {
    void onRetryClick();
}
