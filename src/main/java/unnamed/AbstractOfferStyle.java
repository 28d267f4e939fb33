/*
 * Base offer style that gives subclasses a shared message string, no redeem layout (0) and a
 * common rounded background, leaving the main and locked layouts to them.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.R;

public abstract class AbstractOfferStyle implements OfferStyle {

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.blocked_location_permissions);
    }

    @Override
    public int getRedeemLayoutRes() {
        return 0;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.rounded_overlap_restaurant_background;
    }

}
