/*
 * Mutable search result collecting a location, provinces, city names and restaurants through
 * setters after construction; ResultEvent gets null data and a success flag of true. Any field not
 * set stays null.
 */
package unnamed;

import com.ralnotra.android.data.Province;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.RestaurantLocationData;

import java.util.List;

public class RestaurantSearchResult extends ResultEvent<Object> {

    private RestaurantLocationData location;

    private List<Province> provinces;
    private List<String> cities;

    private List<RestaurantData> restaurants;

    public RestaurantSearchResult() {
        super(null, true);
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setRestaurants(List<RestaurantData> restaurants) {
        this.restaurants = restaurants;
    }

    public void setLocation(RestaurantLocationData location) {
        this.location = location;
    }
}
