/*
 * Display callbacks that PlanMcNificoOfferPresenter uses for the offer variants, amounts, QR and
 * redeem states, and errors, with retry inherited from OnRetryListener.
 */
package unnamed;

import com.ralnotra.android.data.PlanMcNificoOfferData;

public interface PlanMcNificoOfferView extends OnRetryListener {
    void showPlanOffer(PlanMcNificoOfferData offer);
    void showQrCode(String s);
    void showAmounts(String offer, String cost);
    /**
     * qrCode can be null when no code has been received yet.
     */
    void showRedeemState(boolean redeemed, String qrCode);
    void showConnectionError();

    void showNormalOffer(PlanMcNificoOfferData offer);

    void showError();

    void showCouponOffer(PlanMcNificoOfferData offer);

    void showRedeemed();

    void showSpecialOffer(PlanMcNificoOfferData offer);

    void showNotRedeemed();

    void showCodeRefreshed();
}
