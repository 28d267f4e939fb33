/*
 * Orders a list of restaurants by distance from a location and wraps that same list object in a
 * NearbyRestaurantsResult. setInput must supply both values before the job runs.
 */
package com.ralnotra.android.domain.interactor;

import android.location.Location;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.List;

import unnamed.NearbyRestaurantsResult;
import unnamed.BusRegistry;
import unnamed.GeoUtils2;
import unnamed.RestaurantSorter;

public class SortRestaurantByDistanceInteractor extends BusInteractor {

    private List<RestaurantData> restaurants;
    private Location location;

    public SortRestaurantByDistanceInteractor(BusRegistry bus) {
        super(bus);
    }

    public void setInput(List<RestaurantData> restaurants, Location location) {
        this.restaurants = restaurants;
        this.location = location;
    }

    @Override
    protected NearbyRestaurantsResult process() {
        NearbyRestaurantsResult result = null;
        // A missing list yields null, which postResult skips, so no event is posted.
        if (restaurants == null) {
            return null;
        }

        // A single restaurant needs no ordering, but its distance to the location is still
        // computed in metres and stored on it. An empty list takes the sorting branch.
        if (restaurants.size() == 1) {
            final RestaurantData firstResult = restaurants.get(0);
            firstResult.setDistance(GeoUtils2.distanceMeters(location.getLatitude(), location.getLongitude(), firstResult.getLatitude(), firstResult.getLongitude()));
        } else {
            // sort by distance to the given location
            RestaurantSorter.sortByDistance(restaurants, location);
        }

        result = new NearbyRestaurantsResult(restaurants);

        return result;
    }
}
