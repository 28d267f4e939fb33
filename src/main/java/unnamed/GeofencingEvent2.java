/*
 * Carries GeofencingRestaurantsData as a ResultEvent that always reports success.
 */
package unnamed;

import com.ralnotra.android.data.GeofencingRestaurantsData;

public class GeofencingEvent2 extends ResultEvent<GeofencingRestaurantsData> {
    public GeofencingEvent2(GeofencingRestaurantsData data) {
        super(data, true);
    }
}
