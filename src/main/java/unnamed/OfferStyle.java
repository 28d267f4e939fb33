/*
 * Describes how an offer is drawn: row layouts for normal, locked and redeem states, the message,
 * and the background.
 */
package unnamed;

import android.content.Context;

public interface OfferStyle {

    int getLayoutRes();

    int getLockedLayoutRes();

    int getRedeemLayoutRes();

    String getMessage(Context context);

    int getBackgroundRes();

}
