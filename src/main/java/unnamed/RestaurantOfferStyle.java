package unnamed;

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

}
