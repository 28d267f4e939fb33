/*
 * Screen operations the locator presenter calls: restaurants, user location, pins and route lines,
 * search text, loading and empty states, the clear button, the characteristics icon, the login
 * prompt and opening restaurant detail.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.RestaurantData;

import java.util.List;

public interface RestaurantLocatorView {

    /**
     * May receive null when no location has been found.
     */
    void showUserLocation(Location location);

    void showRestaurants(List<RestaurantData> restaurantList);

    void showRestaurantsWithFilters(List<RestaurantData> restaurantList, List<CharacteristicData> characteristicList);

    void showRestaurantPin(RestaurantData restaurantData);

    void setSearchText(String s);

    /**
     * May receive null when no route is stored.
     */
    void showRouteLine(List<LatLng> routeList);

    void showLoading();

    void hideLoading();

    void showEmptyMessage();

    void hideEmptyMessage();

    void showClearButton();

    void hideClearButton();

    void showCharacteristicsIcon();

    void hideCharacteristicsIcon();

    void showLoginPrompt();

    void openRestaurantDetail();
}
