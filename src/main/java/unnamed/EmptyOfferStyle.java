/*
 * Style for placeholder entries, mapped to code 199 in both factories: one empty-offer layout
 * serves normal and locked rows, with no redeem layout.
 */
package unnamed;

import com.ralnotra.android.R;

public class EmptyOfferStyle extends AbstractOfferStyle {
    @Override
    public int getLayoutRes() {
        return R.layout.restaurant_empty_offer_item;
    }

    @Override
    public int getLockedLayoutRes() {
        return R.layout.restaurant_empty_offer_item;
    }

    @Override
    public int getRedeemLayoutRes() {
        return 0;
    }
}
