package unnamed;

import android.location.Location;

/**
 * The device location; null data, and no success, when none could be found.
 */
public class LocationResult extends ResultEvent<Location> {

    public LocationResult(Location location) {
        super(location, location != null);
    }
}
