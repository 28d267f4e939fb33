package unnamed;

import android.location.Location;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads every restaurant for the chooser map, centres it on the user, and keeps the chosen
 * restaurant as the saved one in save mode.
 */
public class ChooseRestaurantPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private RestaurantDataInteractor restaurantInteractor;
    private LocationProvider locationProvider;
    private NotLoggedRestaurantPreference restaurantPreference;
    private ChooseRestaurantView view;
    /**
     * Set once the map asked for the restaurants; results before that have nowhere to go.
     */
    private boolean mapReady = false;
    private boolean loading = false;

    @Inject
    public ChooseRestaurantPresenter(BusRegistry eventBus,
            InteractorScheduler interactorRunner,
            RestaurantDataInteractor restaurantInteractor,
            LocationProvider locationProvider,
            NotLoggedRestaurantPreference restaurantPreference) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.restaurantInteractor = restaurantInteractor;
        this.locationProvider = locationProvider;
        this.restaurantPreference = restaurantPreference;
    }

    public void attachView(ChooseRestaurantView view) {
        this.view = view;
    }

    public void resume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        locationProvider.requestLocation(new LocationProvider.Callback2() {
            @Override
            public void onLocationFound(Location location) {
                view.showLocation(location);
            }

            @Override
            public void onLocationUnavailable() {
            }
        });
    }

    public void pause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Loads the stored restaurants, with no filter, for the map that is now ready.
     */
    public void loadRestaurants() {
        mapReady = true;
        loading = true;
        view.showLoading();
        restaurantInteractor.setFilter(null);
        interactorRunner.submitAll(restaurantInteractor);
    }

    /**
     * Asks the server for the current list once the map can show it.
     */
    public void refresh() {
        if (mapReady) {
            restaurantInteractor.enableRemoteFetch();
            interactorRunner.submitAll(restaurantInteractor);
        }
    }

    /**
     * Save mode: the chosen restaurant becomes the saved one, then the screen closes with it.
     */
    public void saveRestaurant(RestaurantData restaurant) {
        restaurantPreference.saveRestaurant(restaurant);
        view.finishWithRestaurant(restaurant);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestaurantListResult event) {
        if (loading) {
            loading = false;
            view.hideLoading();
        }
        view.showRestaurants(event.getData());
    }
}
