/*
 * Runs the offer detail screen. It picks the view for an offer, sends a status update, requests a
 * unique QR code, and tracks whether the user chose to redeem. setOffer must come first because
 * most methods read the offer, and setView and setContext must come before any network path.
 * fetchQrCode submits the status-update interactor. A StringStateResult that is enabled with index
 * 2 then triggers requestUniqueCode, and its ProductItemResult stores the QR code and shows the
 * redeem state. In preview mode no network call is made.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.daltetra.mcmsdk.utils.Utils;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoUpdateStatusOfferInteractor;
import com.ralnotra.android.domain.interactor.qruniquecode.GetQrUniqueCodeInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanMcNificoOfferPresenter extends BaseEventSubscriber {

    private PlanMcNificoOfferView view;
    private Context mContext;

    private InteractorScheduler mInteractorExecutor;
    private PlanMcNificoUpdateStatusOfferInteractor updateStatusOfferInteractor;
    private GetQrUniqueCodeInteractor getQrUniqueCodeInteractor;
    private BusRegistry mEventBus;
    private DeviceIdProvider sessionStore;
    private ConfigPreference offersRepo;
    private UserProfileRepository userRepository;
    private PlanMcNificoOfferData offer;
    /**
     * Set to 2 only by requestQrCode, and it is read only by the StringIntegerResult fallback.
     * loadQrCode leaves it unchanged, because the state parameter in fetchQrCode hides this field.
     */
    private int state;
    /**
     * Stays null until a ProductItemResult succeeds, so showRedeemState can receive null.
     */
    private String qrCode;
    /**
     * Set by markRedeemed and markNotRedeemed. In requestUniqueCode it decides whether the reward
     * or the detail URL is sent as the reference.
     */
    private boolean redeemed;
    private boolean noOffers;
    private String offerCode;
    private boolean previewMode = false;
    private boolean couponMode;

    @Inject
    public PlanMcNificoOfferPresenter(BusRegistry busRegistry,
                                      DeviceIdProvider deviceIdProvider,
                                      PlanMcNificoUpdateStatusOfferInteractor updateStatusOfferInteractor,
                                      GetQrUniqueCodeInteractor getQrUniqueCodeInteractor,
                                      InteractorScheduler interactorExecutor,
                                      ConfigPreference loadOffersFromRemoteInteractor, UserProfileRepository userProfileRepository) {
        mEventBus = busRegistry;
        mInteractorExecutor = interactorExecutor;
        this.updateStatusOfferInteractor = updateStatusOfferInteractor;
        this.getQrUniqueCodeInteractor = getQrUniqueCodeInteractor;
        this.sessionStore = deviceIdProvider;
        this.offersRepo = loadOffersFromRemoteInteractor;
        this.userRepository = userProfileRepository;
    }

    public void setView(PlanMcNificoOfferView view) {
        this.view = view;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult event) {
        // The known codes are matched in order. Any other code triggers onRetry only when the last
        // request came from requestQrCode, that is, when state is 2.
        if (event.getCode() == 816) {
            view.showRedeemed();
        } else if (event.getCode() == 817) {
            view.showNotRedeemed();
        } else if (event.getCode() == 813) {
            view.showCodeRefreshed();
        } else if (event.getCode() == 826) {
            view.showRedeemState(redeemed, qrCode);
        } else if (state == 2) {
            view.onRetry();
        }
    }

    public void register() {
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    public void unregister() {
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    public void showBalance() {
        // Both strings must parse as doubles, or parseDouble throws NumberFormatException. For
        // example, price "5.5" and alt price "2" give 3.5 and show "3.5"; an alt price of "7"
        // gives -1.5 and shows "0". An empty price skips the amounts and goes straight to the QR
        // view.
        if (!TextUtils.isEmpty(offer.getPrice())) {
            double remainingCost = Double.parseDouble(offer.getPrice()) - Double.parseDouble(offer.getAltPrice());
            // String.valueOf applies no rounding or locale formatting, so 3.0 is shown as "3.0".
            String cost = remainingCost > 0 ? String.valueOf(remainingCost) : "0";
            view.showAmounts(offer.getTitle(), cost);
        } else {
            view.showQrCode(String.valueOf(offer.getDurationHours()));
        }
    }

    /**
     * Only records the choice and shows the QR view. Nothing is sent until onCodeRequested is
     * called.
     */
    public void markRedeemed() {
        redeemed = true;
        view.showQrCode(String.valueOf(offer.getDurationHours()));
    }

    public void markNotRedeemed() {
        redeemed = false;
        view.showQrCode(String.valueOf(offer.getDurationHours()));
    }

    public void onCodeRequested() {
        requestQrCode();
    }

    /**
     * Reads mContext, so setContext must already have been called.
     */
    private void requestQrCode() {
        state = 2;
        fetchQrCode(mContext, 2);
    }

    public void loadQrCode(Context context) {
        fetchQrCode(context, 1);
    }

    /**
     * When online, sends the device id, the state, the offer id parsed as an int, and the offer
     * code up to its first space. For example, "AB12 XY" sends "AB12". A non-numeric offer id
     * makes parseInt throw. When offline, a connection error is shown. In preview mode only state
     * 2 shows the stored redeem state, and state 1 does nothing.
     */
    private void fetchQrCode(Context context, int state) {
        if (!previewMode) {
            if (Utils.hasNetworkConnection(context)) {
                updateStatusOfferInteractor.setUpdateParams(String.valueOf(sessionStore.getDeviceId()), state, Integer.parseInt(offer.getOfferId()), offer.getCode().split(" ")[0]);
                mInteractorExecutor.submit(true, new BusInteractor[]{updateStatusOfferInteractor});

            } else {
                view.showConnectionError();
            }
        } else {
            if (state == 2) {
                view.showRedeemState(redeemed, qrCode);
            }
        }
    }

    /**
     * Overwrites every mode flag on each call, and offerCode is taken from the validity field. In
     * coupon mode an offer with pointsCost 2 goes to the special view; every other case goes
     * through showOffer.
     */
    public void setOffer(PlanMcNificoOfferData offer, boolean noOffers, boolean couponMode, boolean previewMode) {
        this.offer = offer;
        this.noOffers = noOffers;
        this.couponMode = couponMode;
        this.previewMode = previewMode;
        offerCode = offer.getValidity();

        if (this.couponMode && offer.getPointsCost() == 2) {
            view.showSpecialOffer(offer);
        } else {
            showOffer(offer);
        }
    }

    /**
     * pointsCost 0 selects the normal view, 1 the plan view and 2 the coupon view; any other value
     * shows nothing. A null offer asks for a retry unless noOffers is set.
     */
    private void showOffer(PlanMcNificoOfferData offer) {
        if (offer != null) {
            int pointCost = offer.getPointsCost();
            if (pointCost == 0) {
                view.showNormalOffer(offer);
            } else if (pointCost == 1) {
                view.showPlanOffer(offer);
            } else if (pointCost == 2) {
                view.showCouponOffer(offer);
            }
        } else if (!noOffers) {
            view.onRetry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringStateResult event) {
        // An enabled result with index 2 requests the unique code, and an enabled result with any
        // other index is ignored. A disabled result shows redeemed if it is flagged and an error
        // otherwise. The device id comes from a new DeviceIdProvider built on mContext.
        if (event.getEnabled()) {
            if (event.getIndex() == 2) {
                requestUniqueCode(new DeviceIdProvider(mContext).getDeviceId(), offer, redeemed);
            }
        } else {
            if (event.getFlagged()) {
                view.showRedeemed();
            } else {
                view.showError();
            }
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void requestUniqueCode(String deviceId, OfferData data, boolean redeem) {
        // Only offer types 1 and 7 make a network request. Every other type shows the current
        // redeem state with whatever qrCode is already stored.
        if (data.getOfferType() == 1 || data.getOfferType() == 7) {
            String reference = redeem ? data.getReward() : data.getDetailUrl();
            if (userRepository.isLoggedIn()) {
                getQrUniqueCodeInteractor.setUserLoggedIn(true);
            } else {
                getQrUniqueCodeInteractor.setUserLoggedIn(false);
            }
            String profile;
            // The profile falls back to "" when there is no profile or no restaurant profile.
            // loadProfile can be called up to three times here.
            if (userRepository.loadProfile() == null || userRepository.loadProfile().getRestaurantProfile() == null) {
                profile = "";
            } else {
                profile = String.valueOf(userRepository.loadProfile().getRestaurantProfile());
            }

            getQrUniqueCodeInteractor.setUniqueCodeRequest(profile, deviceId, data.getOfferId(), Integer.valueOf(data.getOfferType()), reference, data.getRestaurantNumber());
            mInteractorExecutor.submit(true, new BusInteractor[]{getQrUniqueCodeInteractor});
        } else {
            view.showRedeemState(redeem, qrCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductItemResult event) {
        if (event.isSuccess()) {
            qrCode = event.getItem().getCode();
        }
        view.showRedeemState(redeemed, qrCode);
    }
}
