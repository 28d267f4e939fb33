package unnamed;

import com.ralnotra.android.data.RestaurantData;

/**
 * Lets RegisterOptionalPresenter show a restaurant, toggle loading and report success or an error.
 */
public interface RegisterOptionalView {
    void showRestaurant(RestaurantData restaurantData);
    void showLoading();
    void hideLoading();
    void onUserTextClicked();
    void showError();
}
