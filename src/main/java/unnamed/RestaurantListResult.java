/*
 * Carries restaurants, their map coordinates and a label, with the success flag passed as true.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.RestaurantData;

import java.util.List;

public class RestaurantListResult extends ResultEvent<List<RestaurantData>> {

    private List<LatLng> locations;
    private String label;

    public RestaurantListResult(List<RestaurantData> restaurants, List<LatLng> locations, String label) {
        super(restaurants, true);
        this.locations = locations;
        this.label = label;
    }


    public List<LatLng> getLocations() {
        return locations;
    }

    /**
     * A null label is returned as an empty string, so callers can use it without a null check.
     */
    public String getLabel() {
        return label == null ? "" : label;
    }
}
