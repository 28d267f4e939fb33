/*
 * Drives the offer detail screen. View actions call redeem, requestQrCode, refresh and
 * exchangeByDevice; these configure an interactor and submit it to the scheduler, and the results
 * come back as event bus events handled on the main thread. The presenter keeps the current offer,
 * its id and the last server message as shared state, so requestQrCode or setOffer must run before
 * refresh or exchangeByDevice can act on an offer. attachView must precede calls that touch the
 * view, and register must run before any result is delivered. A once-per-day redemption is gated
 * by a day-of-year value kept in the gaming preferences.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.ralnotra.android.R;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.ExchangeOfferByDeviceInteractor;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.LocalOfferRedemptionInteractor;
import com.ralnotra.android.domain.interactor.RedeemOfferInteractor;
import com.ralnotra.android.domain.interactor.cod.OfferCodRedeemedBluetoothInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.interactor.qruniquecode.GetQrUniqueCodeInteractor;

import java.text.DecimalFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfferDetailPresenter {

    /**
     * Null until attachView. The StringIntegerResult and OfferResult handlers return early while
     * it is null; the other paths call it directly.
     */
    private OfferDetailView view;

    private BusRegistry eventBus;

    private LocalOfferRedemptionInteractor localRedemptionInteractor;

    private InteractorScheduler interactorExecutor;

    private UserProfileRepository userProfile;

    private RedeemOfferInteractor redeemOfferInteractor;

    /**
     * Holds the day-of-year string saved when a challenge result reports status 820; hasDayChanged
     * compares it with today's value.
     */
    private GamingPreferences redemptionPreferences;

    private ExchangeOfferByDeviceInteractor exchangeOfferByDeviceInteractor;

    private GetQrUniqueCodeInteractor qrUniqueCodeInteractor;

    private OfferCodRedeemedBluetoothInteractor codRedeemedInteractor;

    private ConfigPreference sessionPreferences;
    /**
     * Set only by a successful ProductItemResult, so it is null until then. It can therefore
     * reach showMessage as null.
     */
    private String errorMessage;

    // [START] Fields
    private String offerId;
    /**
     * Set by requestQrCode or setOffer. refresh and the BooleanResult handler leave the view alone
     * while it is null, and exchangeByDevice reads the offer type from it.
     */
    private OfferData offer;
    // [END]

    @Inject
    public OfferDetailPresenter(BusRegistry eventBus,
                                InteractorScheduler interactorExecutor,
                                LocalOfferRedemptionInteractor localRedemptionInteractor,
                                UserProfileRepository userProfile,
                                RedeemOfferInteractor redeemOfferInteractor,
                                GetProfileInteractor getProfileInteractor,
                                GamingPreferences redemptionPreferences,
                                ExchangeOfferByDeviceInteractor exchangeOfferByDeviceInteractor,
                                GetQrUniqueCodeInteractor getQrUniqueCodeInteractor,
                                OfferCodRedeemedBluetoothInteractor codRedeemedInteractor,
                                ConfigPreference sessionPreferences) {
        // Only stores dependencies; nothing is registered or submitted until register and the
        // action methods are called.
        this.eventBus = eventBus;
        this.localRedemptionInteractor = localRedemptionInteractor;
        this.interactorExecutor = interactorExecutor;
        this.userProfile = userProfile;
        this.redeemOfferInteractor = redeemOfferInteractor;
        this.redemptionPreferences = redemptionPreferences;
        this.exchangeOfferByDeviceInteractor = exchangeOfferByDeviceInteractor;
        this.qrUniqueCodeInteractor = getQrUniqueCodeInteractor;
        this.codRedeemedInteractor = codRedeemedInteractor;
        this.sessionPreferences = sessionPreferences;
    }

    public void attachView(OfferDetailView view) {
        this.view = view;
    }

    public void register() {
        // Skips the call when this subscriber is already registered, so register can be called
        // repeatedly.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregister() {
        // Unlike register, this call has no isRegistered check.
        eventBus.unregister(this);
    }

    // [START EVENTS]

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult event) {
        if (view == null || event == null) return;
        // Maps the result code to a dialog: 807 shows the consumed-offer error, 808 asks the user
        // to validate the phone, and 826 shows the stored server message. Any other code is
        // ignored.
        int errorCode = event.getCode();
        final int offerConsumed = 807;
        final int offerIsLocked = 808;
        final int offerTupper = 826;
        switch (errorCode) {
            case offerConsumed:
                view.showError(R.string.ups, R.string.offer_consumed);
                break;
            case offerIsLocked:
                view.showError(R.string.ups, R.string.offer_locked_validate_phone);
                break;
            case offerTupper:
                view.showMessage(errorMessage);
                break;
            default:
                // Do nothing
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent event) {
        // Every ErrorEvent shows the same generic offer error dialog, whatever it carries.
        view.showError(R.string.ups, R.string.offer_error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OfferResult event){
        Log.d("DEBUG", "OfferDetailPresenterImpl onEventMainThread" + event.isSuccess());
        if(view != null){
            // A successful OfferResult only switches the view to the QR code; any failure shows
            // the default error.
            if (event.isSuccess()) {
                view.showQrCode();
            } else {
                view.showError(R.string.ups, R.string.error_default);
            }
        }
    }

    //[END]

    public void redeem(String offerId) {
        // Shows loading first, then sets the id on the shared interactor instance before
        // submitting it, so the interactor runs with this id.
        view.showLoading();
        localRedemptionInteractor.setOfferDataExchangeId(offerId);
        interactorExecutor.submit(true, localRedemptionInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BooleanResult event) {
        // The outcome is only logged. The view is notified on both success and failure, but only
        // while an offer is held.
        if (event.isSuccess()) {
            Log.d("offerCodRedeemed", "ok");
        } else {
            Log.d("offerCodRedeemed", "ko");
        }
        if (offer != null) {
            view.onCodRedeemed();
        }
    }

    public void onStatusChanged(String userId, int changeMsgId) {
        // Change ids 0, 1 and 2 all trigger the same daily redemption attempt; any other id does
        // nothing.
        switch (changeMsgId) {
            case 0:
            case 1:
            case 2:
                redeemIfAllowed();
                break;
            default:
                break;
        }
    }

    private void redeemIfAllowed() {
        // Submits only when the stored day differs from today or is missing, and an offer id is
        // known. Example: stored "45" and today day 45 gives no redemption, while on day 46 the
        // redemption is submitted.
        if (hasDayChanged() && getOfferId() != null) {
            // The offer id must be a decimal integer string, otherwise Integer.valueOf throws
            // NumberFormatException.
            redeemOfferInteractor.setRedemptionData(Integer.valueOf(getOfferId()), view.getUserId(), getLoyaltyLevelId());
            interactorExecutor.submit(true, redeemOfferInteractor);
        }
    }

    private boolean hasDayChanged() {
        String number = redemptionPreferences.load();
        // A value that AppUtils reports as null or empty counts as a changed day. Only the day of
        // year is stored, so the same date in a later year compares equal.
        return AppUtils.isNullOrEmpty(number) || !number.equals(getCurrentDay());
    }

    private Integer getLoyaltyLevelId() {
        // Starts from BRONZE when not logged in, moves to SILVER when logged in, and uses the
        // profile's own level when it has one. If fromLoyaltyValue yields null, the method returns
        // 0.
        UserProfileData.LoyaltyType loyaltyId = UserProfileData.LoyaltyType.BRONZE;

        if (userProfile != null && userProfile.isLoggedIn()) {
            loyaltyId = UserProfileData.LoyaltyType.SILVER;

            Integer loyaltyLevel = userProfile.loadProfile().getLoyaltyLevel();
            if (loyaltyLevel != null) {
                loyaltyId = UserProfileData.LoyaltyType.fromLoyaltyValue(loyaltyLevel);
            }
        }

        return (loyaltyId != null) ? loyaltyId.getLoyaltyValue() : 0;
    }

    private String getCurrentDay() {
        // Day of year as a decimal string from "1" to "366", taken from a Calendar in the default
        // time zone.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChallengeResult event) {
        // Only status code 820 records today as the redemption day, which blocks further
        // redeemIfAllowed submissions until the day number changes.
        if (event != null && event.getStatus() != null
                && event.getStatus().getCode() == 820) {
            redemptionPreferences.save(getCurrentDay());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult event) {
        // Every profile result retries the daily redemption; the event's content is not read.
        redeemIfAllowed();
    }

    public String formatMinutes(final int seconds) {
        // Keeps only the minutes within the current hour. Example: 3725 % 3600 = 125, and 125 / 60
        // = 2, printed as "2"; 600 gives "10". Both patterns print the same digits for 0 to 59, so
        // there is never a leading zero.
        int min = (seconds % 3600) / 60;
        String pattern = min >= 10 ? "%02d" : "%01d";
        return String.format(pattern, min);
    }

    /**
     * Exchanges the current offer using the user's device.
     */
    public void exchangeByDevice(final String userId, final String offerId) {
        // The offer type comes from the held offer, so setOffer or requestQrCode must run first;
        // both ids come from the caller, not from the stored fields.
        exchangeOfferByDeviceInteractor.setOfferParams(offerId, userId, offer.getOfferType());
        interactorExecutor.submit(true, exchangeOfferByDeviceInteractor);
    }

    // [START] UI

    /**
     * Calculates and shows the price of an offer
     */
    public void showPrice(final OfferData offerData) {
        // A non-empty price shows the price minus the validity field, both parsed as doubles; text
        // that is not numeric throws NumberFormatException. Example: "5.50" and "1.25" give 4.25,
        // formatted as "4.25", and PriceFormatter turns a locale comma into a dot. A result of 0
        // or less shows "0".
        if (!TextUtils.isEmpty(offerData.getPrice())) {
            double totalPrice = Double.parseDouble(offerData.getPrice()) - Double.parseDouble(offerData.getValidity());
            DecimalFormat df = new DecimalFormat("#.00");
            String formattedPrice = (totalPrice > 0) ? PriceFormatter.commaToDot(df.format(totalPrice)) : "0";
            view.showPrice(offerData, formattedPrice);
        } else {
            // With no price, a countdown is shown instead, and formatMinutes reduces getRemaining
            // to its minute part.
            view.showCountDown(formatMinutes(offerData.getRemaining()), offerData);
        }

    }

    /**
     * Use the reward or the detail URL
     */
    public String getOfferText(OfferData offerData, boolean isGamingEnabled) {
        return (isGamingEnabled) ? offerData.getReward() : offerData.getDetailUrl();
    }

    /**
     * Requests the QR code
     */
    public void requestQrCode(final String userId, final OfferData offerData, boolean showGaming) {
        // The offer and its id are stored before the check, so later handlers and refresh use this
        // offer even when the QR is refused.
        setOfferId(offerData.getOfferId());
        setOffer(offerData);
        if (canShowQr(offerData)) {
            String offerToShow = getOfferText(offerData, showGaming);

            // The login flag is set on every request, because the interactor is a shared instance
            // that would otherwise keep the previous flag.
            if (userProfile.isLoggedIn()) {
                qrUniqueCodeInteractor.setUserLoggedIn(true);
            } else {
                qrUniqueCodeInteractor.setUserLoggedIn(false);
            }

            String loginCode;
            // The avatar URL is sent as the login code; a missing profile or a missing URL sends
            // an empty string.
            if (userProfile.loadProfile() == null || userProfile.loadProfile().getAvatarUrl() == null) {
                loginCode = "";
            } else {
                loginCode = String.valueOf(userProfile.loadProfile().getAvatarUrl());
            }
            setOfferId(offerData.getOfferId());

            qrUniqueCodeInteractor.setUniqueCodeRequest(loginCode, userId, offerData.getOfferId(), offerData.getOfferType(), offerToShow, offerData.getRestaurantNumber());
            interactorExecutor.submit(true, qrUniqueCodeInteractor);
        } else {
            // When canShowQr refuses, the last stored server message is shown instead of a QR
            // request.
            view.showMessage(errorMessage);
        }
    }

    public boolean canShowQr(OfferData offerData) {
        // QR is always allowed for offer types 1, 7, 10, 11 and 12, and for types 2 and 3 only
        // while the restaurant is open; any other type is refused. Because of operator precedence,
        // the last line groups as (2 or 3) and open.
        return offerData.getOfferType() == 1
                || offerData.getOfferType() == 7
                || offerData.getOfferType() == 10
                || offerData.getOfferType() == 11
                || offerData.getOfferType() == 12
                || (offerData.getOfferType() == 2 || offerData.getOfferType() == 3) && offerData.isRestaurantOpen();
    }

    /**
     * Stores the returned message and refreshes on success; shows an error otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ProductItemResult event) {
        // Indexes 400, 1000, 403, 404 and 826 are treated as errors even on a successful result.
        // Any other index stores the item's message before refresh runs, so refresh shows the new
        // text.
        if (event.isSuccess()) {
            switch (event.getIndex()) {
                case 400:
                case 1000:
                case 403:
                case 404:
                case 826:
                    view.showError(R.string.ups, R.string.error_default);
                    break;
                default:
                    errorMessage= event.getItem().getMessage();
                    refresh();
            }
        } else {
            view.showError(R.string.ups, R.string.error_default);
        }
    }

    /**
     * Exchanges a redeemable offer by device and shows the current message.
     */
    public void refresh() {
        // Copies the field to a local. Without an offer nothing happens; a redeemable offer with a
        // known id is exchanged by device, and the stored message is shown in both cases.
        final OfferData offerData = offer;
        if (offerData != null) {
            if (offerData.isRedeemable() && getOfferId() != null) {
                exchangeByDevice(view.getUserId(), getOfferId());
            }
            view.showMessage(errorMessage);
        }
    }
    // [END] UI

    // [START] Getters/setters
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOffer(OfferData offer) {
        this.offer = offer;
    }
}
