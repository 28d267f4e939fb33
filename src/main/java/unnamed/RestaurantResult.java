/*
 * Wraps a single RestaurantData as a ResultEvent with success true.
 */
package unnamed;

import com.ralnotra.android.data.RestaurantData;

public class RestaurantResult extends ResultEvent<RestaurantData> {

    public RestaurantResult(RestaurantData restaurant) {
        super(restaurant, true);
    }
}
