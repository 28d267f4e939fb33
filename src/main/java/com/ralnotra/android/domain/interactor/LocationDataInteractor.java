/*
 * Answers location queries from the local restaurant database at one of four levels, chosen by
 * which filter fields hold values. The levels are restaurants in a city, cities in a province, the
 * location of a single restaurant, or the full list of provinces. The first matching branch wins,
 * so a city overrides a province and a restaurant id. finishJob clears every filter after a run,
 * and the provinces level becomes the default.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Province;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.RestaurantLocationData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistRestaurant;

import unnamed.ResultEvent;
import unnamed.RestaurantSearchResult;
import unnamed.RestaurantMapper;
import unnamed.BusRegistry;

public class LocationDataInteractor extends BusInteractor {

    /**
     * City queries also pass mProvince to the lookup, whatever value it holds.
     */
    private String mCity;
    private Province mProvince;
    /**
     * Zero at construction and -1 after a reset; only positive values select the single-restaurant
     * branch.
     */
    private int mRestaurantID;

    public LocationDataInteractor(final BusRegistry bus) {
        super(bus);
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return getLocationData();
    }

    protected RestaurantSearchResult getLocationData() {
        final RestaurantSearchResult result = new RestaurantSearchResult();
        if (mCity != null) {
            result.setRestaurants(RestaurantMapper.toDataList(PersistRestaurant.retrieveByLocation(mProvince, mCity)));
        } else if (mProvince != null) {
            result.setCities(PersistRestaurant.retrieveCities(mProvince));
        } else if (mRestaurantID > 0) {
            result.setLocation(getRestaurantLocation(mRestaurantID));
        } else {
            result.setProvinces(PersistRestaurant.retrieveProvinces());
        }
        return result;
    }

    private static RestaurantLocationData getRestaurantLocation(final int restaurantID) {
        final RestaurantData restaurantData = RestaurantMapper.toData(PersistRestaurant.retrieveFromDatabaseByID(restaurantID));
        final RestaurantLocationData location;
        // Unassigned restaurants yield a null location instead of partial data.
        if (!restaurantData.isUnassigned()) {
            location = new RestaurantLocationData();
            location.setLocationId(restaurantData.getRestaurantId());
            // The province is looked up with the restaurant's zip code.
            location.setProvince(Province.getProvinces().get(restaurantData.getZipCode()));
            location.setStreet(restaurantData.getAddress());
            location.setName(restaurantData.getName());
            location.setActive(restaurantData.isOpen());
        } else {
            location = null;
        }
        return location;
    }

    @Override
    public void finishJob() {
        resetFilters();
    }

    private void resetFilters() {
        mRestaurantID = -1;
        mCity = null;
        mProvince = null;
    }
}
