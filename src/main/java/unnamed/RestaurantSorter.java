/*
 * Sorts restaurants in place by ascending distance from a location, computing missing distances on
 * demand.
 */
package unnamed;

import android.location.Location;

import com.ralnotra.android.data.RestaurantData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RestaurantSorter {

    public static void sortByDistance(List<RestaurantData> restaurants, final Location location) {
        Collections.sort(restaurants, new Comparator<RestaurantData>() {
            public int compare(RestaurantData r1, RestaurantData r2) {
                double lat1 = location.getLatitude();
                double lng1 = location.getLongitude();
                double d1 = r1.getDistance(), d2 = r2.getDistance();
                // A distance of zero or less is treated as unknown: it is computed with GeoUtils2
                // and stored back on the restaurant, so the list items are changed and later
                // comparisons reuse the value. location must be non-null once two items are
                // compared.
                if (r1.getDistance() <= 0) {
                    d1 = GeoUtils2.distanceMeters(lat1, lng1, r1.getLatitude(), r1.getLongitude());
                    r1.setDistance(d1);
                }
                if (r2.getDistance() <= 0) {
                    d2 = GeoUtils2.distanceMeters(lat1, lng1, r2.getLatitude(), r2.getLongitude());
                    r2.setDistance(d2);
                }
                return Double.compare(d1, d2);
            }
        });
    }

}
