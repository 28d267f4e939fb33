/*
 * Offer display style with its own layout for normal rows, while locked and redeem rows share the
 * redeem layout. The level name comes from a string resource; the background and locked message
 * are the same ones the silver styles return.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.R;

public class NewBlackOfferStyle extends BaseOfferStyle {

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.offers_locked_silver);
    }

    @Override
    public String getLevelName(Context context) {
        return context.getString(R.string.new_black);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.profile_offer_new_black_item;
    }

    @Override
    public int getLockedLayoutRes() {
        // Locked offers render with the same layout as redeemable ones, so this style has no
        // separate locked look.
        return R.layout.profile_offer_redeem_item;
    }

    @Override
    public int getRedeemLayoutRes() {
        return R.layout.profile_offer_redeem_item;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.rounded_overlap_silver_background;
    }
}
