package unnamed;

import com.ralnotra.android.data.GeofencingRestaurantData;
import com.ralnotra.android.data.GeofencingRestaurantsData;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRestaurantsConverter
{
    /**
     * The response chain down to the restaurant list must be non-null; an empty list yields a
     * wrapper around an empty list.
     */
    public static GeofencingRestaurantsData toGeofencingRestaurants(RestaurantListResponse response)
    {
        // Create data collection.
        List<GeofencingRestaurantData> items = new ArrayList<>(response.getResponse().getRestaurants().size());

        // Create each data restaurant item.
        for (GeofencingRestaurantEntry entry : response.getResponse().getRestaurants())
        {
            // Create data restaurant.
            GeofencingRestaurantData item = new GeofencingRestaurantData();

            item.setRestaurantId(entry.getRestaurantId());
            item.setLatitude(entry.getLatitude());
            item.setLongitude(entry.getLongitude());
            item.setRadius(entry.getRadius());

            items.add(item);
        }

        // Create data collection for geofancing restaurants and return it.
        return new GeofencingRestaurantsData(items);
    }
}
