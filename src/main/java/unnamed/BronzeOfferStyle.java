package unnamed;

import android.content.Context;

import com.ralnotra.android.R;

/**
 * Default style of the offer style factories (restaurant types 0 and 105, profile types 1, 2, 3,
 * 5 and -1), using the standard, locked and redeem item layouts.
 */
public class BronzeOfferStyle extends BaseOfferStyle {

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.offers_locked_bronze);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.profile_offer_item;
    }

    @Override
    public int getLockedLayoutRes() {
        return R.layout.profile_offer_locked_item;
    }

    @Override
    public String getLevelName(Context context) {
        // A literal level name that does not come from resources.
        return "bronce";
    }

    @Override
    public int getRedeemLayoutRes() {
        return R.layout.profile_offer_redeem_item;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.rounded_overlap_bronze_background;
    }

}
