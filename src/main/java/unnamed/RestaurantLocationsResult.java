/*
 * Wraps a list of RestaurantData with success true and keeps a separate list of LatLng map points,
 * returned unchanged by getLocations.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.RestaurantData;

import java.util.List;

public class RestaurantLocationsResult extends ResultEvent<List<RestaurantData>> {

    private List<LatLng> locations;

    public RestaurantLocationsResult(List<RestaurantData> restaurants, List<LatLng> locations) {
        super(restaurants, true);
        this.locations = locations;
    }

    public List<LatLng> getLocations() {
        return locations;
    }
}
