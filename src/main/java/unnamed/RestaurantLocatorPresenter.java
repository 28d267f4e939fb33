/*
 * Runs the restaurant locator screen by submitting interactors and reacting to their results on
 * the event bus, which it joins through register and leaves through unregister. Loading
 * characteristics leads to a restaurant fetch. The restaurant result is copied, sorted by name,
 * shown with the user's default restaurant moved to the front, and then starts a location request.
 * The location answer submits a distance sort, whose result replaces the list again. setView must
 * be called before events arrive, since most handlers call the view without a null check.
 */
package unnamed;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantLocatorDataInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteBronzeInteractor;
import com.ralnotra.android.domain.interactor.SortRestaurantByDistanceInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestaurantLocatorPresenter {

    private BusRegistry mBusRegistry;
    private InteractorScheduler mInteractorExecutor;
    private RestaurantLocatorView mView;
    private RestaurantLocatorDataInteractor mRestaurantLocatorInteractor;
    private LocationProvider mLocationProvider;
    private NotLoggedRestaurantPreference mRestaurantPreference;
    private LoginStateRepository mLoginStateRepository;
    private UserProfileRepository mUserProfileRepository;
    /**
     * Latest restaurant list, read by search and findRestaurantById. It is null until a
     * RestaurantLocationsResult with data arrives, and each distance-sort result replaces it, even
     * with null.
     */
    private List<RestaurantData> mRestaurantList;
    private SortRestaurantByDistanceInteractor mSortRestaurantByDistanceInteractor;
    private CacheScheduler mCacheScheduler;
    /**
     * Last location from the provider, or null when none was found; passed to showUserLocation.
     */
    private Location mLocation;
    private FilterRepository mFilterRepository;
    private CharacteristicDataInteractor mCharacteristicDataInteractor;
    /**
     * Starts empty and is never set to null, so views always get a non-null characteristic list.
     */
    private List<CharacteristicData> mCharacteristicList = new ArrayList<>();
    /**
     * Route points from the last restaurant result or from showRoute. It is null when the last
     * non-empty result carried no route, and it is redrawn after location updates and on an empty
     * search.
     */
    private List<LatLng> mRouteList;
    private SetFavoriteBronzeInteractor mSetFavoriteInteractor;
    /**
     * Set by onRestaurantSelected; the AddressResult handler and setFavorite dereference it, so a
     * restaurant must be selected before either runs.
     */
    private RestaurantData mSelectedRestaurant;

    @Inject
    public RestaurantLocatorPresenter(BusRegistry bus, InteractorScheduler interactorExecutor,
                                      RestaurantLocatorDataInteractor restaurantLocatorInteractor, SortRestaurantByDistanceInteractor sortRestaurantByDistanceInteractor,
                                      NotLoggedRestaurantPreference restaurantPreference, LoginStateRepository loginStateRepository, FilterRepository filterRepository,
                                      UserProfileRepository userProfileRepository, CacheScheduler cacheScheduler, CharacteristicDataInteractor characteristicDataInteractor,
                                      SetFavoriteBronzeInteractor setFavoriteBronzeInteractor, LocationProvider locationProvider) {
        mBusRegistry = bus;
        mInteractorExecutor = interactorExecutor;
        mRestaurantLocatorInteractor = restaurantLocatorInteractor;
        mSortRestaurantByDistanceInteractor = sortRestaurantByDistanceInteractor;
        mLocationProvider = locationProvider;
        mRestaurantPreference = restaurantPreference;
        mLoginStateRepository = loginStateRepository;
        mUserProfileRepository = userProfileRepository;
        mCacheScheduler = cacheScheduler;
        mFilterRepository = filterRepository;
        mCharacteristicDataInteractor = characteristicDataInteractor;
        mSetFavoriteInteractor = setFavoriteBronzeInteractor;
    }

    public void setView(RestaurantLocatorView view) {
        mView = view;
    }

    /**
     * True whenever the repository holds any filter, whatever its contents.
     */
    public boolean hasActiveFilter() {
        Filter filter = mFilterRepository.getFilter();
        return filter != null;
    }

    /**
     * Stores the filter first, because loadRestaurants reads the filter back from the repository.
     */
    public void applyFilter(Filter filter) {
        mFilterRepository.setFilter(filter);
        loadRestaurants(filter);
    }

    /**
     * Requires non-null text. The empty query and queries of one or two characters show the whole
     * cached list. Longer ones keep restaurants whose tags, city or name contain the query,
     * ignoring accents and case. For example, "cór" becomes "COR" and matches the city "Córdoba",
     * which normalizes to "CORDOBA". With no list loaded yet, an empty list is shown.
     */
    public void search(String text) {
        text = text.toUpperCase();
        List<RestaurantData> restaurantList = new ArrayList<>();
        if (text.length() <= 2 && mRestaurantList != null) {
            restaurantList.addAll(mRestaurantList);
        } else if (mRestaurantList != null) {
            for (int count = mRestaurantList.size(), i = 0; i < count; i++) {
                RestaurantData restaurant = mRestaurantList.get(i);
                if (matchesTags(text, restaurant) || matchesCity(text, restaurant) || matchesName(text, restaurant)) {
                    restaurantList.add(restaurant);
                }
            }
        }
        mView.showRestaurants(restaurantList);
        mView.showRestaurantsWithFilters(restaurantList, mCharacteristicList);
        // The route line is redrawn only for an empty query.
        if (isEmptyText(text)) {
            mView.showRouteLine(mRouteList);
        }
    }

    private boolean isEmptyText(String text) {
        return text != null && text.length() == 0;
    }

    public void loadCharacteristics() {
        // The result arrives as a CharacteristicsEvent, whose handler then loads restaurants.
        mInteractorExecutor.submitAll(new BusInteractor[]{mCharacteristicDataInteractor});
    }

    public void loadRestaurants(Filter filter) {
        // When refreshEntry returns true for entry 2 at the current time, the interactor switches
        // to remote fetching; otherwise its fetch mode is left as it was. Its filter comes from
        // the repository.
        if (this.mCacheScheduler.refreshEntry(2, Calendar.getInstance())) {
            this.mRestaurantLocatorInteractor.enableRemoteFetch();
        }
        this.mRestaurantLocatorInteractor.setFilter(this.mFilterRepository.getFilter());
        mInteractorExecutor.submitAll(new BusInteractor[]{mRestaurantLocatorInteractor});
    }

    /**
     * Restarts the chain: characteristics load first, then their handler fetches restaurants
     * remotely.
     */
    public void refresh() {
        mView.hideLoading();
        loadCharacteristics();
    }

    /**
     * Both outcomes go to onLocationReceived, with an unavailable location passed as null, so the
     * distance sort runs either way.
     */
    private void requestLocation() {
        mLocationProvider.requestLocation(new LocationProvider.Callback2() {
            @Override
            public void onLocationUnavailable() {
                onLocationReceived(null);
            }

            @Override
            public void onLocationFound(Location location) {
                onLocationReceived(location);
            }

        });
    }

    private void onLocationReceived(Location newLocation) {
        mLocation = newLocation;
        // The sort result comes back as NearbyRestaurantsResult. Meanwhile the current list and
        // route are redrawn unchanged.
        mSortRestaurantByDistanceInteractor.setInput(mRestaurantList, newLocation);
        mInteractorExecutor.submitAll(new BusInteractor[]{mSortRestaurantByDistanceInteractor});
        mView.showRestaurantsWithFilters(mRestaurantList, mCharacteristicList);
        mView.showRouteLine(mRouteList);
    }

    /**
     * Kept so that later location updates and empty searches can redraw it.
     */
    public void showRoute(List<LatLng> data) {
        mRouteList = data;
        mView.showRouteLine(data);
    }

    public void register() {
        // Checks isRegistered first, so a repeated call does not register this presenter a second
        // time.
        if (!mBusRegistry.isRegistered(this)) {
            mBusRegistry.register(this);
        }
    }

    public void unregister() {
        if (mBusRegistry.isRegistered(this)) {
            mBusRegistry.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestaurantLocationsResult restaurantLocationsResult) {
        // Handlers here run on the main thread. Cache entry 2 is marked refreshed only when it is
        // not yet marked and the network is available.
        if (!mCacheScheduler.isEntryRefresh(2)
                && mCacheScheduler.isNetworkAvailable()) {
            mCacheScheduler.setEntryRefresh(2, true);
        }
        // Null data shows and then hides the empty message, the same sequence the ErrorEvent
        // handler uses.
        if (restaurantLocationsResult.getData() == null) {
            mView.showEmptyMessage();
            mView.hideEmptyMessage();
        } else {
            // Copies the data so sorting and reordering leave the event's list untouched. The
            // location callback reads mRestaurantList, which refers to this same list object once
            // it is sorted below.
            mRestaurantList = new ArrayList<>(restaurantLocationsResult.getData());
            requestLocation();
            // An empty list only hides the empty message; nothing is drawn and the route is not
            // updated.
            if (mRestaurantList.isEmpty()) {
                mView.hideEmptyMessage();
            } else {
                // Natural String order, so the name sort is case-sensitive.
                Collections.sort(mRestaurantList, new Comparator<RestaurantData>() {
                    @Override
                    public int compare(RestaurantData o1, RestaurantData o2) {
                        return (o1.getName().compareTo(o2.getName()));
                    }
                });
                mRestaurantList = promoteDefaultRestaurant(mRestaurantList);
                mView.showRestaurants(mRestaurantList);
                mView.showRestaurantsWithFilters(mRestaurantList, mCharacteristicList);
                mView.showUserLocation(mLocation);
                // The route is copied into mRouteList but drawn from the event's list, and a
                // missing route clears the stored one without redrawing.
                List<LatLng> routePolyList = restaurantLocationsResult.getLocations();
                if (routePolyList != null) {
                    mRouteList = new ArrayList<>(routePolyList);
                    mView.showRouteLine(routePolyList);
                } else {
                    mRouteList = null;
                }
                mView.showEmptyMessage();
                mView.hideCharacteristicsIcon();
                mView.showCharacteristicsIcon();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadCharacteristics(CharacteristicsEvent characteristicsEvent) {
        mCharacteristicList = characteristicsEvent.getData();
        if (mCharacteristicList == null) {
            mCharacteristicList = new ArrayList<>();
        }
        // Fetches remotely without consulting the cache scheduler, and keeps whatever filter the
        // interactor last received.
        mRestaurantLocatorInteractor.enableRemoteFetch();
        mInteractorExecutor.submitAll(new BusInteractor[]{mRestaurantLocatorInteractor});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharacteristicsIconEvent(BitmapsEvent bitmapsEvent) {
        mView.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortRestaurantByDistanceEvent(NearbyRestaurantsResult nearbyRestaurantsResult) {
        // The result replaces the list even when null or empty. In that case only the empty
        // message is hidden and nothing is redrawn.
        mRestaurantList = nearbyRestaurantsResult.getData();
        if (mRestaurantList == null || mRestaurantList.size() <= 0) {
            mView.hideEmptyMessage();
        } else {
            mRestaurantList = promoteDefaultRestaurant(mRestaurantList);
            mView.showRestaurantsWithFilters(mRestaurantList, mCharacteristicList);
        }
    }

    // Moves the user's default restaurant to the top of the list; -1 means there is none
    private List<RestaurantData> promoteDefaultRestaurant(List<RestaurantData> restaurantList) {
        // Users with a loyalty level use their profile's default restaurant; everyone else uses
        // the restaurant saved while not logged in.
        int defaultRestaurantId;
        UserProfileData userProfile = mUserProfileRepository.loadProfile();
        if (userProfile != null && userProfile.hasLoyaltyLevel()) {
            defaultRestaurantId = userProfile.getDefaultRestaurant().getRestaurantId();
        } else {
            defaultRestaurantId = mRestaurantPreference.getSavedRestaurant().getId();
        }

        int defaultPosition = -1;

        // Only the first restaurant with a matching id is moved.
        if (defaultRestaurantId != defaultPosition) {
            int index = 0;
            for (RestaurantData r : restaurantList) {
                if (defaultRestaurantId == r.getRestaurantId()) {
                    defaultPosition = index;
                    break;
                }
                index++;
            }

            // Example: for ids [5, 9, 12] and default 12, the match is at index 2. It is flagged
            // drive-thru, removed and reinserted at 0, giving [12, 5, 9]. The list and the
            // restaurant object are changed in place.
            if (defaultPosition >= 0) {
                RestaurantData drive = restaurantList.get(defaultPosition);
                drive.setDriveThru(true);
                restaurantList.remove(defaultPosition);
                restaurantList.add(0, drive);
            }

        }

        return restaurantList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent errorEvent) {
        mView.showEmptyMessage();
        mView.hideEmptyMessage();
    }


    private boolean matchesName(String text, RestaurantData restaurant) {
        return containsNormalized(restaurant.getName(), text);
    }

    private boolean matchesCity(String text, RestaurantData restaurant) {
        return containsNormalized(restaurant.getCity(), text);
    }

    private boolean matchesTags(String text, RestaurantData restaurant) {
        return containsNormalized(restaurant.getTags(), text);
    }

    /**
     * Both sides are stripped of accents and upper-cased. A null tags, city or name field throws
     * from Normalizer.normalize.
     */
    private boolean containsNormalized(String string, String search) {
        string = stripAccents(string);
        search = stripAccents(search);
        return string.toUpperCase().contains(search.toUpperCase());
    }

    private String stripAccents(String s) {
        // NFD splits accented letters into a base letter plus combining marks, and the next line
        // deletes every non-ASCII character. So "é" becomes "e", while characters with no ASCII
        // base disappear entirely.
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[^\\p{ASCII}]", "");
        return s;
    }

    public void onSearchTextChanged(CharSequence s) {
        // TextUtils.isEmpty treats null and "" alike; a null sequence reaches the view as "".
        if (TextUtils.isEmpty(s)) {
            mView.hideClearButton();
        } else {
            mView.showClearButton();
        }
        mView.setSearchText(s != null ? s.toString() : "");
    }

    /**
     * Linear scan returning the first restaurant with that id, or null. A restaurant list must
     * already be loaded.
     */
    public RestaurantData findRestaurantById(int id) {
        for (RestaurantData r : mRestaurantList) {
            if (r.getRestaurantId() == id) {
                return r;
            }
        }

        return null;
    }

    public void onRestaurantSelected(RestaurantData restaurantData) {
        mSelectedRestaurant = restaurantData;
        mView.openRestaurantDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressResult dialogResult) {
        // When a favorite is added, a copy carrying only the selected restaurant's id and name is
        // built. Logged-in users see it pinned; otherwise it is saved locally, a login prompt
        // appears and a pending login is flagged.
        if (dialogResult.isFavoriteAdded()) {
            RestaurantData restaurantData = new RestaurantData(mSelectedRestaurant.getRestaurantId(), mSelectedRestaurant.getName());

            if (mUserProfileRepository.isLoggedIn()) {
                mView.showRestaurantPin(restaurantData);
            } else {
                mRestaurantPreference.saveRestaurant(restaurantData);
                mView.showLoginPrompt();
                mLoginStateRepository.setPendingLogin(true);
            }
        }
    }

    public void setFavorite(DeviceIdProvider deviceIdProvider) {
        // Sends the selected restaurant's id text together with the device id.
        mSetFavoriteInteractor.setIds(mSelectedRestaurant.getRestaurantIdText(), deviceIdProvider.getDeviceId());
        mInteractorExecutor.submitAll(new BusInteractor[]{mSetFavoriteInteractor});
    }
}
