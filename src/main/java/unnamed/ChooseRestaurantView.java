/*
 * Calls that ChooseRestaurantPresenter makes on the chooser map while it loads, locates and picks
 * a restaurant.
 */
package unnamed;

import android.location.Location;

import com.ralnotra.android.data.RestaurantData;

import java.util.List;

/**
 * Display side of the restaurant chooser map.
 */
public interface ChooseRestaurantView {

    /**
     * Paired with hideLoading, which the presenter calls only on the first list result after
     * loadRestaurants.
     */
    void showLoading();

    void hideLoading();

    void showRestaurants(List<RestaurantData> restaurants);

    void showLocation(Location location);

    void finishWithRestaurant(RestaurantData restaurant);
}
