/*
 * Adds a per-context level name to OfferStyle and implements none of its methods itself.
 */
package unnamed;

import android.content.Context;

public abstract class BaseOfferStyle implements OfferStyle {

    public abstract String getLevelName(Context context);

}
