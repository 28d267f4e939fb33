/*
 * Loads restaurants from the remote API, replacing the local table, or from the local table
 * narrowed by a Filter. It returns them with any route points and the caller's from tag.
 * enableRemoteFetch selects a remote run for one job only, because finishJob turns it off and
 * restores normal thread priority. A remote success returns the fetched list unfiltered. A remote
 * failure or a local run goes through loadLocalRestaurants. That method picks one restaurant by
 * ID, restaurants along a route, or restaurants near a postal code or geocoded place, then keeps
 * those offering every requested service category. The filter and the from tag are not reset
 * between runs.
 */
package com.ralnotra.android.domain.interactor;

import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.common.Interactor;
import com.ralnotra.android.domain.persistence.PersistRestaurant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.AccountResponse;
import unnamed.BusRegistry;
import unnamed.GeoUtils;
import unnamed.IntegerListHelper;
import unnamed.ListUtils;
import unnamed.PolylineUtils;
import unnamed.ResultEvent;
import unnamed.RestaurantConverter;
import unnamed.RestaurantListResult;
import unnamed.RestaurantMapper;
import unnamed.RouteList;

/**
 * To load restaurants needed
 */
public class RestaurantDataInteractor extends Interactor {
    private Mo2oApiService mApiService;
    private GoogleApiService mGoogleApiService;
    private Geocoder mGeocoder;
    private boolean mFetchFromRemote;
    private List<LatLng> routePoints = null;
    private Filter filter;
    /**
     * Passed through unchanged into the result.
     */
    private String from;

    public RestaurantDataInteractor(Retrofit retrofit, BusRegistry busRegistry, Mo2oApiService apiService, GoogleApiService googleApiService, Geocoder geocoder) {
        super(busRegistry, retrofit);
        mApiService = apiService;
        mGoogleApiService = googleApiService;
        mGeocoder = geocoder;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Filter getFilter() { return filter; }

    public void setFrom(String from) {
        this.from = from;
    }

    public void enableRemoteFetch() {
        mFetchFromRemote = true;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadRestaurants();
    }

    protected RestaurantListResult loadRestaurants() {
        List<RestaurantData> restaurants = new ArrayList<>();
        // Cleared first, so a result never carries the route of an earlier run.
        routePoints = null;
        if (mFetchFromRemote) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            // executeCall comes from the Interactor base, which holds the Retrofit instance given
            // to the constructor.
            Response<AccountResponse> response = executeCall(mApiService.getRestaurants(new Object()));
            if (response.isSuccessful()) {
                // The fetched list replaces the whole table and is returned as is, without
                // applying the filter.
                restaurants = RestaurantConverter.toRestaurants(response.body());
                PersistRestaurant.clear();
                PersistRestaurant.storeToDatabase(RestaurantMapper.toPersistList(restaurants));
            } else {
                restaurants = loadLocalRestaurants();
            }
        } else {
            restaurants = loadLocalRestaurants();
        }
        // routePoints is only assigned on the route path. A run that skips that path returns
        // null.
        return new RestaurantListResult(restaurants, routePoints, from);
    }

    private List<RestaurantData> loadLocalRestaurants() {
        List<PersistRestaurant> selectedRestaurants = new ArrayList<>();
        // Without a filter, every stored restaurant is returned. With a filter, hasMaxResults
        // takes precedence and gives a one-element list holding the restaurant whose ID equals
        // getMaxResults; that path skips the service filter.
        if (filter == null) {
            selectedRestaurants = PersistRestaurant.retrieveAllFromDatabase();
        } else {
            List<PersistRestaurant> persistRestaurants;
            if (filter.hasMaxResults()) {
                selectedRestaurants.add(getRestaurantById(filter.getMaxResults()));
            } else {
                // A non-empty getCuisine value is used as the route destination. Without it, the
                // search uses the getSortBy text as a location.
                if (!TextUtils.isEmpty(filter.getCuisine())) {
                    routePoints = fetchRoutePoints();
                    persistRestaurants = findRestaurantsAlongRoute(routePoints);
                } else {
                    persistRestaurants = loadRestaurantsByLocation();
                }
                selectedRestaurants = filterByServices(persistRestaurants);
            }
        }
        return RestaurantMapper.toDataList(selectedRestaurants);
    }

    /**
     * Builds one bounding box of the filter radius around each route point, and the database
     * matches restaurants inside any box. An empty point list gives an empty box list.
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
        // getSortBy serves as the route origin. When it is empty, the filter location's
        // coordinates become the origin, so the location must then be non-null; it is read outside
        // the try.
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
                // Only the first route's overview polyline is decoded. An empty routes list throws
                // inside the try and, like any other failure, yields an empty point list.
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
        // A null getSortBy returns an empty list, so a filter with neither a destination nor place
        // text finds nothing.
        if (filter.getSortBy() != null) {
            // Spanish or Andorran postal code
            boolean isPostalCode = Pattern.matches("^(AD|ad|\\d{2})\\d{3}$", filter.getSortBy().trim());
            // The pattern accepts five digits, or AD or ad followed by three digits. For example,
            // 12345 and AD500 match, while 1234 and AD5000 do not.
            if (isPostalCode) {
                persistRestaurants = PersistRestaurant.retrieveFromDatabaseByPostalCode(filter.getSortBy().trim());
            } else {
                // Geocoding also receives the filter location. A result of (0, 0) is taken as
                // failure and returns every stored restaurant rather than none.
                double[] coordinates = PolylineUtils.geocode(mGeocoder, filter.getSortBy(), filter.getLocation());
                double latitude = coordinates[0];
                double longitude = coordinates[1];
                if (latitude == 0 && longitude == 0) {
                    persistRestaurants = PersistRestaurant.retrieveAllFromDatabase();
                } else {
                    // The four values of the 2-by-2 box are passed to the range query in row
                    // order.
                    double[][] boundingBox = GeoUtils.boundingBox(latitude, longitude, filter.getRadius());
                    persistRestaurants = PersistRestaurant.retrieveFromDatabase(boundingBox[0][0], boundingBox[0][1], boundingBox[1][0], boundingBox[1][1]);
                }
            }
        }
        return persistRestaurants;
    }

    private PersistRestaurant getRestaurantById(int id) {
        return PersistRestaurant.retrieveFromDatabaseByID(id);
    }

    private List<PersistRestaurant> filterByServices(List<PersistRestaurant> persists) {
        List<PersistRestaurant> matches;
        if (filter.getCategoryIds() != null) {
            List<Integer> categories = filter.getCategoryIds();
            // A restaurant is kept when intersecting its parsed service IDs with the requested
            // category IDs gives as many entries as were requested. For example, with categories
            // [2, 5], services [2, 5, 7] are kept and services [2] are dropped. A null or empty
            // category list, or no restaurants, returns the input list itself.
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
        // Only the remote flag and the thread priority are reset; the filter and the from tag stay
        // for the next run.
        mFetchFromRemote = false;
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
    }
}
