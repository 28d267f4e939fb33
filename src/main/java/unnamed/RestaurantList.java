/*
 * Gson wrapper for the "restaurants" array of GeofencingRestaurantEntry. The list stays null when
 * the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantList {
    @SerializedName("restaurants")
    private List<GeofencingRestaurantEntry> restaurants;

    public List<GeofencingRestaurantEntry> getRestaurants() {
        return restaurants;
    }
}
