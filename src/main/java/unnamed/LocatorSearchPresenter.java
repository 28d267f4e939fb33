/*
 * Drives the locator search screen by keeping the user's last known location, loading
 * characteristics and running restaurant searches through InteractorScheduler. It passes their
 * event-bus results to LocatorSearchView on the main thread. When a filter has no sort order,
 * requestLocation must have found a location before applyFilter, or the user only sees a
 * location-required prompt. setView must come before any event, and results arrive only while the
 * presenter is registered.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocatorSearchPresenter {

    private BusRegistry eventBus;

    private CharacteristicDataInteractor characteristicsInteractor;
    private ArrayList<CharacteristicData> characteristics;

    private InteractorScheduler interactorRunner;
    private LocatorSearchView view;

    private LocationProvider locationProvider;
    /**
     * Null until a location is found; an unavailable result leaves the previous value in place.
     */
    private Location userLocation;

    private RestaurantDataInteractor restaurantInteractor;

    @Inject
    public LocatorSearchPresenter(BusRegistry eventBus,
            InteractorScheduler interactorRunner,
            CharacteristicDataInteractor characteristicsInteractor,
            LocationProvider locationProvider,
            RestaurantDataInteractor restaurantDataInteractor) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.characteristicsInteractor = characteristicsInteractor;
        this.restaurantInteractor = restaurantDataInteractor;
        this.locationProvider = locationProvider;
    }

    public void setView(LocatorSearchView view) {
        this.view = view;
    }

    public void requestLocation() {
        locationProvider.requestLocation(new LocationProvider.Callback2() {
            @Override
            public void onLocationFound(Location location) {
                userLocation = location;
            }

            @Override
            public void onLocationUnavailable() {
            }
        });
    }

    public void loadCharacteristics() {
        interactorRunner.submitAll(characteristicsInteractor);
    }

    /**
     * Skips registration when already registered, so repeated calls do not subscribe twice.
     */
    public void register() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CharacteristicsEvent event) {
        // Keeps its own copy of the characteristics, while the view receives the event's list as
        // it is.
        characteristics = new ArrayList<>((Collection<CharacteristicData>) event.getData());
        view.showCharacteristics((List<CharacteristicData>) event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent event) {
        view.showError(event.getError());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestaurantListResult event) {
        // A null location list becomes an empty one, so the view always gets a list, shown with
        // the interactor's current filter that applyFilter sets.
        ArrayList<LatLng> restaurants =
                event.getLocations() != null ?
                        (ArrayList) event.getLocations() : new ArrayList<>();
        view.showFilteredRestaurants(restaurantInteractor.getFilter(), restaurants);
    }

    public void applyFilter(Filter filter) {
        // A location is required only when the filter has no sort order; with a sort order the
        // search goes ahead and the filter may carry a null location.
        if (userLocation == null && filter.getSortBy().isEmpty()) {
            view.showLocationRequired();
        } else {
            filter.setLocation(userLocation);
            restaurantInteractor.setFilter(filter);
            interactorRunner.submitAll(restaurantInteractor);
        }
    }

}
