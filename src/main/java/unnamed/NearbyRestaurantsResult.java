/*
 * Wraps a list of RestaurantData as a ResultEvent, always passing a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.RestaurantData;

import java.util.List;

public class NearbyRestaurantsResult extends ResultEvent<List<RestaurantData>> {

    public NearbyRestaurantsResult(List<RestaurantData> restaurants) {
        super(restaurants, true);
    }
}
