/*
 * Loads restaurants for a locator, from the remote API or from the local table narrowed by a
 * Filter, and returns them with route points. A successful, non-empty fetch is stored in one
 * database transaction. It is then reduced to the restaurants the current filter selects from the
 * fresh table, keeping the fetched objects and their order. Empty fetches, HTTP errors and
 * IOExceptions all fall back to the local query. enableRemoteFetch lasts one job, since finishJob
 * turns it off, while the filter and routePoints persist between runs.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistRestaurant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AccountResponse;
import unnamed.BusRegistry;
import unnamed.GeoUtils;
import unnamed.IntegerListHelper;
import unnamed.ListUtils;
import unnamed.PolylineUtils;
import unnamed.ResultEvent;
import unnamed.RestaurantConverter;
import unnamed.RestaurantLocationsResult;
import unnamed.RestaurantMapper;
import unnamed.RouteList;

/**
 * To load restaurants needed
 */
public class RestaurantLocatorDataInteractor extends BusInteractor {
    private Context mContext;
    private Mo2oApiService apiService;
    private GoogleApiService mGoogleApiService;
    private Geocoder mGeocoder;
    private boolean mFetchFromRemote;
    /**
     * Set only by the route branch of loadLocalRestaurants. No method of this class clears it, so
     * its value carries into later results.
     */
    private List<LatLng> routePoints = null;
    /**
     * null makes the local query return every stored row.
     */
    private Filter filter = null;

    public RestaurantLocatorDataInteractor(Context context, BusRegistry busRegistry, Mo2oApiService apiService, GoogleApiService googleApiService, Geocoder geocoder) {
        super(busRegistry);
        this.apiService = apiService;
        mGoogleApiService = googleApiService;
        mGeocoder = geocoder;
        mContext = context;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void enableRemoteFetch() {
        mFetchFromRemote = true;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadRestaurants();
    }

    protected RestaurantLocationsResult loadRestaurants() {
        List<RestaurantData> restaurants = new ArrayList<>();
        if (mFetchFromRemote) {
            // Raised for the fetch and restored to normal priority by finishJob.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            try {
                Response<AccountResponse> response = apiService.getRestaurants(new Object()).execute();
                if (response.isSuccessful()) {
                    restaurants = RestaurantConverter.toRestaurants(response.body());
                    // An empty fetch leaves the table untouched and answers from local data, so a
                    // blank server reply never wipes the stored restaurants.
                    if (restaurants.isEmpty()) {
                        restaurants = loadLocalRestaurants();
                    } else {
                        // One transaction, so another load never reads the table between the two.
                        ActiveAndroid.beginTransaction();
                        try {
                            PersistRestaurant.clear();
                            PersistRestaurant.storeToDatabase(RestaurantMapper.toPersistList(restaurants));
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            // If clearing or storing throws, the transaction ends without being
                            // marked successful. SQLite then rolls back the clear, and the old
                            // rows stay.
                            ActiveAndroid.endTransaction();
                        }
                        // Answers through the filter, as the local branch does, with the fetched
                        // entries (they hold the hours, which the table does not keep).
                        List<Integer> kept = new ArrayList<>();
                        // This runs after the commit, so the filter reads the freshly stored rows.
                        // It may also fetch a route, which updates routePoints.
                        for (RestaurantData stored : loadLocalRestaurants()) {
                            kept.add(stored.getRestaurantId());
                        }
                        List<RestaurantData> fetched = restaurants;
                        restaurants = new ArrayList<>();
                        for (RestaurantData data : fetched) {
                            // For example, fetched IDs [4, 7, 9] with the filter keeping [9, 4]
                            // give [4, 9]: the fetched objects, in fetch order.
                            if (kept.contains(data.getRestaurantId())) {
                                restaurants.add(data);
                            }
                        }
                    }
                } else {
                    restaurants = loadLocalRestaurants();
                }
            } catch (IOException e) {
                // A network failure answers from the stored table without touching it.
                restaurants = loadLocalRestaurants();
            }

        } else {
            restaurants = loadLocalRestaurants();
        }
        return new RestaurantLocationsResult(restaurants, routePoints);
    }

    private List<RestaurantData> loadLocalRestaurants() {
        List<PersistRestaurant> selectedRestaurants = new ArrayList<>();
        // Without a filter, all rows are returned. With one, there is no single-ID branch, unlike
        // RestaurantDataInteractor. A non-empty getCuisine drives a route search, otherwise
        // getSortBy drives a postal-code or geocoded search, and both results are narrowed by
        // service categories.
        if (filter == null) {
            selectedRestaurants = PersistRestaurant.retrieveAllFromDatabase();
        } else {
            List<PersistRestaurant> persistRestaurants;

            if (!TextUtils.isEmpty(filter.getCuisine())) {
                routePoints = fetchRoutePoints();
                persistRestaurants = findRestaurantsAlongRoute(routePoints);
            } else {
                persistRestaurants = loadRestaurantsByLocation();
            }
            selectedRestaurants = filterByServices(persistRestaurants);

        }
        return RestaurantMapper.toDataList(selectedRestaurants);
    }

    /**
     * Builds one bounding box of the filter radius per route point, and the database returns
     * restaurants inside any box.
     */
    private List<PersistRestaurant> findRestaurantsAlongRoute(List<LatLng> routePoints) {
        List<double[][]> routePointsBoundingBoxes = new ArrayList<>();
        for (LatLng point : routePoints) {
            routePointsBoundingBoxes.add(GeoUtils.boundingBox(point.latitude, point.longitude, filter.getRadius()));
        }
        return PersistRestaurant.retrieveFromDatabaseByRanges(routePointsBoundingBoxes);
    }

    private List<LatLng> fetchRoutePoints() {
        List<LatLng> result = null;
        // getSortBy is the route origin and getCuisine the destination. An empty origin is
        // replaced by the filter location's coordinates, which are read outside the try.
        String origin = filter.getSortBy();
        String destination = filter.getCuisine();
        if (TextUtils.isEmpty(origin)) {
            Location location = filter.getLocation();
            origin = PolylineUtils.formatCoordinates(location.getLatitude(), location.getLongitude());
        }
        try {
            Call<RouteList> call = mGoogleApiService.getRoute(origin, destination);
            Response<RouteList> response = call.execute();
            if (response.isSuccessful()) {
                RouteList routeList = response.body();
                // Only the first route is used. No routes, a null body or a failed call all give
                // an empty point list, and the search then has no boxes.
                String routePoints = routeList.getRoutes().get(0).getOverviewPolyline().getPoints();
                result = PolylineUtils.decodePolyline(routePoints);
            } else {
                result = new ArrayList<>();
            }
        } catch (Exception e) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<PersistRestaurant> loadRestaurantsByLocation() {
        List<PersistRestaurant> persistRestaurants = new ArrayList<>();
        // A null getSortBy yields an empty list.
        if (filter.getSortBy() != null) {
            // Spanish or Andorran postal code
            boolean isPostalCode = Pattern.matches("^(AD|ad|\\d{2})\\d{3}$", filter.getSortBy().trim());
            // Matches five digits, or AD or ad followed by three digits. For example, 12345 and
            // ad500 match and 1234 does not; the trimmed text is the lookup key.
            if (isPostalCode) {
                persistRestaurants = PersistRestaurant.retrieveFromDatabaseByPostalCode(filter.getSortBy().trim());
            } else {
                double[] coordinates = PolylineUtils.geocode(mGeocoder, filter.getSortBy(), filter.getLocation());
                double latitude = coordinates[0];
                double longitude = coordinates[1];
                // A geocoder result of (0, 0) is treated as no location and returns every stored
                // row.
                if (latitude == 0 && longitude == 0) {
                    persistRestaurants = PersistRestaurant.retrieveAllFromDatabase();
                } else {
                    double[][] boundingBox = GeoUtils.boundingBox(latitude, longitude, filter.getRadius());
                    // The 2-by-2 box is handed to the range query in row order.
                    persistRestaurants = PersistRestaurant.retrieveFromDatabase(boundingBox[0][0], boundingBox[0][1], boundingBox[1][0], boundingBox[1][1]);
                }
            }
        }
        return persistRestaurants;
    }

    private List<PersistRestaurant> filterByServices(List<PersistRestaurant> persists) {
        List<PersistRestaurant> matches;
        if (filter.getCategoryIds() != null) {
            List<Integer> categories = filter.getCategoryIds();
            // Keeps a restaurant only when intersecting its parsed services with the requested
            // categories gives as many entries as categories were requested. For example,
            // categories [3, 8] keep services [1, 3, 8] and drop [3]. Null or empty categories, or
            // an empty input, return the input list itself.
            if (categories.size() > 0 && persists.size() > 0) {
                matches = new ArrayList<>();
                for (PersistRestaurant restaurant : persists) {
                    List<Integer> services = IntegerListHelper.parseIntList(restaurant.getServices());
                    List<Integer> intersection = (List<Integer>) ListUtils.intersectWithCounts(services, categories);
                    if (intersection.size() == categories.size()) {
                        matches.add(restaurant);
                    }
                }
            } else {
                matches = persists;
            }
        } else {
            matches = persists;
        }
        return matches;
    }

    @Override
    public void finishJob() {
        // Resets only the remote flag and the thread priority; the filter stays set for the next
        // run.
        mFetchFromRemote = false;
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
    }
}
