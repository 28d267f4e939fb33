/*
 * Display callbacks for PlanMcNificoOfferQrPresenter; onRetry comes from OnRetryListener.
 */
package unnamed;

public interface PlanMcNificoOfferQrView extends OnRetryListener{

    void showName (String offer);

    void showDates(String dateInit, String dateEnd, String other);

    /**
     * The value is the offer's minute field multiplied by 1000.
     */
    void showExpiryTime(long expiry);

    void showDescription(String description);

    void showCode(String code);

    void showImageUrl (String imageUrl);

    void showConditions(String conditions);
}
