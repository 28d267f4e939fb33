package unnamed;

import android.location.Location;

/**
 * The device location asked for by the offers screens; null data, and no success, when none could
 * be found.
 */
public class LocationOfferResult extends ResultEvent<Location> {

    public LocationOfferResult(Location location) {
        super(location, location != null);
    }
}
