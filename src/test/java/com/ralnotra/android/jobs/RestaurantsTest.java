/*
 * Runs the geofencing interactor for a point in Madrid and one in Barcelona and reads each run's
 * restaurant list back out of a Parcel. It checks that the Madrid list has more than one entry,
 * that its distances from the Madrid point never decrease, and that the two cities' first
 * restaurants differ. setUp builds a new bus and event recorder before each test, and both calls
 * in the test share them.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.ralnotra.android.data.GeofencingRestaurantData;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.GeofencingInteractor;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.BusRegistry;
import unnamed.GeoUtils2;
import unnamed.GeofencingEvent2;

/** Restaurants ordered by their distance from a point, as the backend gives them for geofencing. */
@RunWith(Jobs.Runner.class)
public class RestaurantsTest {

    private Application app;
    private Mo2oApiService api;
    private BusRegistry bus;
    private Jobs.Events events;

    @Before
    public void setUp() {
        app = Jobs.app();
        api = Jobs.api(app);
        bus = new BusRegistry();
        events = new Jobs.Events(bus);
    }

    private List<GeofencingRestaurantData> geoRestaurants(double lat, double lng) {
        GeofencingInteractor interactor = new GeofencingInteractor(app, bus, api);
        interactor.setLocation(lat, lng);
        interactor.onRun();
        List<GeofencingEvent2> found = events.of(GeofencingEvent2.class);
        // The list leaves the event as the geofencing service gets it: parcelled.
        Parcel parcel = Parcel.obtain();
        // Reads the last recorded event because both calls in a test share one recorder, so
        // earlier runs' events may still be in the list; an empty list throws
        // IndexOutOfBoundsException here.
        found.get(found.size() - 1).getData().writeToParcel(parcel, 0);
        // Rewinds the parcel so createTypedArrayList reads from the start of what writeToParcel
        // just wrote.
        parcel.setDataPosition(0);
        List<GeofencingRestaurantData> list = parcel.createTypedArrayList(GeofencingRestaurantData.CREATOR);
        parcel.recycle();
        return list;
    }

    @Test
    public void geofencingRestaurantsComeNearestFirst() {
        List<GeofencingRestaurantData> madrid = geoRestaurants(40.4168, -3.7038);
        List<GeofencingRestaurantData> barcelona = geoRestaurants(41.3874, 2.1686);

        assertTrue(madrid.size() > 1);
        // Starting at 0 lets the first restaurant pass at any distance; each later one must be at
        // least as far as the one before, so equal distances pass.
        double last = 0;
        for (GeofencingRestaurantData r : madrid) {
            double d = GeoUtils2.distanceMeters(40.4168, -3.7038, r.getLatitude(), r.getLongitude());
            assertTrue("not nearest first: " + d + " after " + last, d >= last);
            last = d;
        }
        assertNotEquals(madrid.get(0).getRestaurantId(), barcelona.get(0).getRestaurantId());
    }
}
