/*
 * Opens RestaurantDetailActivity for a restaurant from the locator's data and checks what its
 * buttons do. The tests cover toggling the favourite as a guest and as a logged-in user, a route
 * starting at the device's location, and the drive-thru page carrying the session id. Restaurants
 * come from running RestaurantLocatorDataInteractor with remote fetch on a new bus and reading the
 * first RestaurantLocationsResult. startDetail then builds the screen from an intent that carries
 * the chosen restaurant.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.google.gson.JsonObject;
import com.ralnotra.android.R;
import com.ralnotra.android.domain.persistence.PersistCookieData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.RestaurantLocatorDataInteractor;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.BusRegistry;
import unnamed.RestaurantLocationsResult;

/** A guest opens a restaurant from the locator, makes it the favourite and then drops it. */
@RunWith(Jobs.Runner.class)
public class RestaurantDetailTest {

    @Test
    public void guestAddsAndRemovesFavouriteRestaurant() throws Exception {
        Application app = Jobs.app();
        BusRegistry bus = new BusRegistry();
        Jobs.Events events = new Jobs.Events(bus);
        RestaurantLocatorDataInteractor locator = new RestaurantLocatorDataInteractor(app, bus, Jobs.api(app), null, null);
        locator.enableRemoteFetch();
        locator.onRun();
        // The first restaurant of the first result posted.
        RestaurantData restaurant = events.of(RestaurantLocationsResult.class).get(0).getData().get(0);

        // As LocatorActivity starts it for a picked restaurant (request 11).
        ActivityController<RestaurantDetailActivity> first = startDetail(app, restaurant);
        RestaurantDetailActivity activity = first.get();
        assertEquals(restaurant.getName(), ((TextView) activity.findViewById(R.id.restaurant_detail_title)).getText().toString());
        // The fields in their places: the phone in the phone view, the opening hours in the description.
        JsonObject served = Jobs.data("restaurants.json").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(served.get("phone").getAsString(), ((TextView) activity.findViewById(R.id.restaurant_detail_phone)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.restaurant_detail_description)).getText().toString()
                .endsWith("\nHorario " + served.get("openingHours").getAsString()));

        SharedPreferences prefs = app.getSharedPreferences("com.ralnotra.android.PREFERENCES", Context.MODE_PRIVATE);
        activity.findViewById(R.id.restaurant_favorite_fab).performClick();
        String added = restaurant.getName() + " ahora es tu restaurante favorito";
        Jobs.await(() -> shows(activity.getWindow().getDecorView(), added));
        // For a guest, the favourite's id is stored under ID in the app preferences.
        assertEquals((int) restaurant.getRestaurantId(), prefs.getInt("ID", -1));

        // Opened again, the screen knows it is the favourite; a tap removes it.
        first.pause().stop().destroy();
        RestaurantDetailActivity again = startDetail(app, restaurant).get();
        again.findViewById(R.id.restaurant_favorite_fab).performClick();
        String removed = restaurant.getName() + " ya no es favorito";
        Jobs.await(() -> shows(again.getWindow().getDecorView(), removed));
        // Removing the favourite sets HAS_DATA to false; the default of true makes a missing key
        // fail.
        assertFalse(prefs.getBoolean("HAS_DATA", true));
    }

    @Test
    public void loggedInUserAddsAndRemovesFavouriteRestaurant() throws Exception {
        Application app = Jobs.app();
        Jobs.logIn(app, "f");
        RestaurantData restaurant = restaurant(app, 1);
        RestaurantDetailActivity activity = startDetail(app, restaurant).get();
        activity.findViewById(R.id.restaurant_favorite_fab).performClick();
        Jobs.await(() -> shows(activity.getWindow().getDecorView(), restaurant.getName() + " ahora es tu restaurante favorito"));
        // Lets the main loop run between the two taps, so the second tap is handled in a later
        // turn.
        shadowOf(Looper.getMainLooper()).idle();
        // The app sends no id to remove; the user's favourite goes.
        activity.findViewById(R.id.restaurant_favorite_fab).performClick();
        Jobs.await(() -> shows(activity.getWindow().getDecorView(), restaurant.getName() + " ya no es favorito"));
    }

    @Test
    public void routeStartsAtTheDevicesFix() throws Exception {
        Application app = Jobs.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4169);
        here.setLongitude(-3.7035);
        here.setTime(System.currentTimeMillis());
        // Fine location is granted and a GPS fix is simulated at these coordinates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // As in a new process: the SDK's tracker, a process singleton, watches this device's location.
        Field tracker = Tracker.class.getDeclaredField("mInstance");
        tracker.setAccessible(true);
        // Clearing the static instance makes the next getInstance build a new tracker, which sees
        // the fix simulated above.
        tracker.set(null, null);
        RestaurantData restaurant = new RestaurantData();
        restaurant.setRestaurantId(101);
        restaurant.setLatitude(40.4203f);
        restaurant.setLongitude(-3.7058f);
        RestaurantDetailActivity activity = startDetail(app, restaurant).get();

        AccountScreensTest.tap(activity.findViewById(R.id.restaurant_detail_route));
        Uri route = shadowOf(activity).getNextStartedActivity().getData();
        // saddr must be the device's fix written as "latitude,longitude".
        assertEquals("40.4169,-3.7035", route.getQueryParameter("saddr"));
    }

    @Test
    public void driveThruPageOpensWithTheUsersSession() throws Exception {
        Application app = Jobs.app();
        // The cookie rows of earlier tests' sessions are gone, as after a logout.
        PersistCookieData.clear();
        Jobs.logIn(app, "m");
        // The SDK's config as the splash fetches it; home applies its drive-thru restaurants.
        List<Boolean> fetched = new ArrayList<>();
        // Each configuration result is added to the list, and the test waits until one arrives.
        Tracker.getInstance(app).setmIConfigurationWSFinish(fetched::add);
        Tracker.getInstance(app).startConfig();
        Jobs.await(() -> !fetched.isEmpty());
        Robolectric.buildActivity(HomeActivity.class).setup();
        RestaurantData restaurant = null;
        // Reruns the locator fetch for each index until restaurant 103 is found. If it is absent,
        // get(index) eventually throws.
        for (int i = 0; restaurant == null; i++) {
            RestaurantData next = restaurant(app, i);
            restaurant = next.getRestaurantId() == 103 ? next : null;
        }
        RestaurantDetailActivity activity = startDetail(app, restaurant).get();
        // The drive-thru button appears only later, so the test waits until it is shown.
        Jobs.await(() -> activity.findViewById(R.id.restaurant_mcauto).isShown());
        AccountScreensTest.tap(activity.findViewById(R.id.restaurant_mcauto));
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("URL");
        // The stored cookie value begins with "PHPSESSID=". Removing that prefix leaves the bare
        // session id that the URL must contain.
        String session = PersistCookieData.getByKey("PHPSESSID").getValue().replace("PHPSESSID=", "");
        assertTrue(url, url.startsWith(app.getString(R.string.mcauto_url)) && url.contains(session));
    }

    /**
     * Fetches the restaurants again on a new bus at each call and returns the one at the given
     * index of the first result.
     */
    private static RestaurantData restaurant(Application app, int index) {
        BusRegistry bus = new BusRegistry();
        Jobs.Events events = new Jobs.Events(bus);
        RestaurantLocatorDataInteractor locator = new RestaurantLocatorDataInteractor(app, bus, Jobs.api(app), null, null);
        locator.enableRemoteFetch();
        locator.onRun();
        return events.of(RestaurantLocationsResult.class).get(0).getData().get(index);
    }

    /**
     * Returns the controller after setup, so callers can take the activity or later pause, stop
     * and destroy it.
     */
    private static ActivityController<RestaurantDetailActivity> startDetail(Application app, RestaurantData restaurant) {
        android.content.Intent intent = new android.content.Intent(app, RestaurantDetailActivity.class);
        intent.putExtra("KEY_DATA", restaurant);
        intent.putExtra("KEY_FROM_REGISTER", false);
        ActivityController<RestaurantDetailActivity> controller = Robolectric.buildActivity(RestaurantDetailActivity.class, intent);
        return controller.setup();
    }

    /**
     * Searches the tree depth-first for a TextView that is shown and whose text matches exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
