/*
 * Complete OfferStyle for one loyalty level: the tie-in row layout, the profile locked and redeem
 * layouts, a bronze message and a bronze background.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.R;

public class BronzeOfferStyle2 extends BaseOfferStyle {

    @Override
    public int getLayoutRes() {
        return R.layout.restaurant_tie_in_offer_item;
    }

    @Override
    public int getRedeemLayoutRes() {
        return R.layout.profile_offer_redeem_item;
    }

    @Override
    public String getLevelName(Context context) {
        // Returns the same fixed literal whatever the context or locale.
        return "bronce";
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.offers_locked_bronze);
    }

    @Override
    public int getLockedLayoutRes() {
        return R.layout.profile_offer_locked_item;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.rounded_overlap_bronze_background;
    }
}
