package unnamed;

import android.content.Context;

import com.daltetra.mcmsdk.utils.Utils;

/**
 * Tells whether a promo's text can be shown now. The text comes with the server configuration, so
 * the promo counts as active only while the device is online; otherwise the screen offers a retry.
 */
public class PromoChecker {

    private final Context context;

    public PromoChecker(Context context) {
        this.context = context;
    }

    public boolean isActive() {
        return Utils.hasNetworkConnection(context);
    }
}
