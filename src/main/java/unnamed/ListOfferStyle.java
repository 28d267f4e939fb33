/*
 * List variant: the shared restaurant offer row, 0 for the locked and redeem layouts, and message
 * and background inherited.
 */
package unnamed;

import com.ralnotra.android.R;

public class ListOfferStyle extends AbstractOfferStyle {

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
