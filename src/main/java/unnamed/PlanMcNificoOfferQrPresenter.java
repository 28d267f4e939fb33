/*
 * Formats one offer for the QR screen and pushes each part to the view in a single pass. It keeps
 * no offer state. couponMode decides which offer fields supply the description, the third date
 * argument, the product name and the price code. Any StringIntegerResult on the bus just asks the
 * view to retry. setView must come before setOffer or any event.
 */
package unnamed;

import android.text.TextUtils;

import com.ralnotra.android.data.PlanMcNificoOfferData;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanMcNificoOfferQrPresenter extends BaseEventSubscriber {

    private PlanMcNificoOfferQrView view;

    private BusRegistry mEventBus;

    @Inject
    public PlanMcNificoOfferQrPresenter(BusRegistry busRegistry) {
        mEventBus = busRegistry;
    }

    public void setView(PlanMcNificoOfferQrView mView) {
        view = mView;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult event) {
        view.onRetry();
    }

    public void setOffer(PlanMcNificoOfferData offer, boolean couponMode) {
        showOfferDetails(offer, couponMode);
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


    private void showOfferDetails(PlanMcNificoOfferData offer, boolean couponMode) {
        // Both dates go through DateUtils, and the start date is read from the offer's code field.
        String dc = DateUtils.convertDateTimeToDisplay(offer.getCode());
        String exp = DateUtils.convertDateTimeToDisplay(offer.getExpiryText());

        if (!couponMode) {
            view.showDescription(offer.getNote());
            view.showDates(dc, exp, offer.getValidity());

        } else {
            view.showDescription(offer.getExtraText());
            view.showDates(dc, exp, offer.getName());
        }

        view.showImageUrl(offer.getSubtitle());
        // Converts minutes by multiplying by 1000L, for example 30 becomes 30000. The long literal
        // keeps the product from overflowing an int.
        view.showExpiryTime(offer.getDurationMinutes() * 1000L);

        String productName;
        // In coupon mode a non-empty reward is preferred. An empty or null reward falls back to
        // the detail URL.
        if (couponMode) {
            if (!TextUtils.isEmpty(offer.getReward())) {
                productName = offer.getReward();
            } else {
                productName = offer.getDetailUrl();
            }
        } else {
            productName = offer.getDetailUrl();
        }
        // A non-null image field replaces the computed product name for both the name and the
        // conditions.
        view.showName(offer.getImage() != null ? offer.getImage() : productName);
        view.showConditions(offer.getImage() != null ? offer.getImage() : productName);

        String code;
        // Coupon mode shows the formatted price and the other mode shows the formatted alternate
        // price. Both go through PriceFormatter.dotToComma.
        if (couponMode) {
            code = offer.getFormattedPrice();
        } else {
            code = offer.getAltPriceFormatted();
        }

        view.showCode(PriceFormatter.dotToComma(code));

    }
}
