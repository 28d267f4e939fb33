package unnamed;

import android.content.Context;

import com.ralnotra.android.R;

/**
 * 0 is never a valid resource id, so this style has no locked or redeem layout.
 */
public class RestaurantOfferStyle extends AbstractOfferStyle {

    @Override
    public int getLayoutRes() {
        return R.layout.restaurant_offer_item;
    }

    @Override
    public int getLockedLayoutRes() {
        return 0;
    }

    @Override
    public int getRedeemLayoutRes() {
        return 0;
    }

    /**
     * The level name used in tracking labels, a literal like the loyalty styles' level names.
     */
    public String getName(Context context) {
        return "restaurante";
    }

    public int getLogo() {
        return R.drawable.ic_mcdonalds_logo;
    }

    /**
     * The detail header sits on the same background as the restaurant offer rows.
     */
    public int getHeaderBackground() {
        return getBackgroundRes();
    }

    public int getTextColor() {
        return R.color.text_dark;
    }

}
