/*
 * Keeps RestaurantOfferStyle's header, logo and colour members, but swaps in the tie-in row and
 * the profile locked and redeem layouts.
 */
package unnamed;

import com.ralnotra.android.R;

public class TieInOfferStyle extends RestaurantOfferStyle {
    @Override
    public int getLayoutRes() {
        return R.layout.restaurant_tie_in_offer_item;
    }

    @Override
    public int getLockedLayoutRes() {
        return R.layout.profile_offer_locked_item;
    }


    @Override
    public int getRedeemLayoutRes() {
        return R.layout.profile_offer_redeem_item;
    }
}
