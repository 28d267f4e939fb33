/*
 * Supplies one offer display style by overriding each BaseOfferStyle hook with a fixed value: a
 * locked message string, layouts for normal, locked and redeem rows, a background drawable and a
 * level name.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.R;

public class GoldOfferStyle extends BaseOfferStyle {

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

    /**
     * The name is a literal rather than a string resource, so the context is not consulted and the
     * result is the same in every locale.
     */
    @Override
    public String getLevelName(Context context) {
        return "oro";
    }

    @Override
    public int getRedeemLayoutRes() {
        return R.layout.profile_offer_redeem_item;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.rounded_overlap_gold_background;
    }

}
