/*
 * Drives LocatorActivity under Robolectric against the test server's restaurant data. Each test
 * starts with openLocator, which grants fine location, stores the restaurant services through
 * CharacteristicDataInteractor and builds the activity. The tests then poll with Jobs.await until
 * the list or map fills. One test compares the list with the data file sorted by GeoUtils2
 * distance and then filters it by search text; one taps a pin and its info window; one runs a
 * route search in SearchActivity and feeds its result back to the locator.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.locator.restaurantDetail.RestaurantDetailActivity;
import com.ralnotra.android.ui.locator.search.SearchActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.BusRegistry;
import unnamed.GeoUtils2;

/**
 * The restaurant locator, opened as the For-you tab opens it: the list nearest first, and a pin
 * per restaurant on the map.
 */
@RunWith(Jobs.Runner.class)
public class LocatorTest {

    @Test
    public void locatorListsRestaurantsNearestFirst() throws Exception {
        Application app = Jobs.app();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.3874);
        here.setLongitude(2.1686);
        // The fix is simulated before the activity is built, so a location is already available
        // when the locator asks for one.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        LocatorActivity activity = openLocator(app).get();
        RecyclerView list = activity.findViewById(R.id.rvRestaurant);
        List<JsonElement> expected = new ArrayList<>();
        Jobs.data("restaurants.json").getAsJsonArray().forEach(expected::add);
        // The expected order is the data file sorted by straight-line distance from the same point
        // the fix uses; a different fix changes which restaurant leads.
        expected.sort(Comparator.comparingDouble(r -> GeoUtils2.distanceMeters(41.3874, 2.1686,
                r.getAsJsonObject().get("latitude").getAsDouble(), r.getAsJsonObject().get("longitude").getAsDouble())));
        // By name the list starts with another restaurant; once the location is in, the nearest leads.
        Jobs.await(() -> list.getChildCount() > 0 && title(list, 0).equals(name(expected, 0)));

        // Only rows that are laid out as children are compared, so a list longer than the view is
        // checked only up to its visible rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(name(expected, i), title(list, i));
        }
        TextView distance = list.getChildAt(0).findViewById(R.id.restaurant_item_distance);
        assertEquals(View.VISIBLE, distance.getVisibility());
        // The distance text depends on both the simulated fix and the data file's coordinates for
        // the nearest restaurant.
        assertEquals("125 m", distance.getText().toString());

        // Text typed in the map's search field keeps the restaurants whose name, city or tags hold it.
        EditText search = activity.findViewById(R.id.locator_frame_container).findViewById(R.id.search_edit_text);
        // Setting the text is enough to trigger the filter, with no keyboard action; the wait
        // below covers the list's refresh.
        search.setText("valencia");
        Jobs.await(() -> list.getChildCount() == 1 && title(list, 0).equals("Valencia Centro"));
    }

    @Test
    public void pinInfoWindowOpensRestaurant() throws Exception {
        LocatorActivity activity = openLocator(Jobs.app()).get();
        RecyclerView list = activity.findViewById(R.id.rvRestaurant);
        Jobs.await(() -> list.getChildCount() > 0);
        // The map sits three fragments deep: the activity's container fragment, its child map
        // screen, and the SupportMapFragment inside that.
        Fragment locator = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment mapScreen = locator.getChildFragmentManager().findFragmentById(R.id.locator_frame_container);
        SupportMapFragment mapFragment = (SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.mpRestaurant);
        GoogleMap[] map = new GoogleMap[1];
        // The map is delivered through the main looper, which Jobs.await idles between polls.
        mapFragment.getMapAsync(m -> map[0] = m);
        Jobs.await(() -> map[0] != null);

        // A tap on Valencia's pin opens its info window (and centres it); a tap on the window opens it.
        LatLng valencia = new LatLng(39.47, -0.376);
        View mapView = mapFragment.getView();
        // Both taps repeat until a screen starts. The first lands on the pin, and the second lands
        // 20 dp higher, where the info window sits once it is shown. The projection is read again
        // on every tap because tapping the pin may move the camera.
        Jobs.await(() -> {
            tap(mapView, map[0].getProjection().toScreenLocation(valencia), 0);
            tap(mapView, map[0].getProjection().toScreenLocation(valencia), 20);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped restaurant as a parcelable under KEY_DATA.
        assertEquals("Valencia Centro", ((RestaurantData) detail.getParcelableExtra("KEY_DATA")).getName());
    }

    /** A route search's result (the restaurants along the route) stays on the locator past the refresh it makes on coming back. */
    @Test
    public void routeSearchResultStaysOnTheLocator() throws Exception {
        Application app = Jobs.app();
        ActivityController<LocatorActivity> locator = openLocator(app);
        View map = locator.get().findViewById(R.id.locator_frame_container);
        RecyclerView list = map.findViewById(R.id.rvRestaurant);
        // The full list of five has to be in before the route search starts, or the later count of
        // two would prove nothing.
        Jobs.await(() -> list.getAdapter().getItemCount() == 5);
        AccountScreensTest.tap(map.findViewById(R.id.tvRoute));
        // The route button starts SearchActivity for a result. Pausing and stopping the locator
        // reproduces it being covered, so that restart and resume later replay the return.
        IntentForResult search = shadowOf(locator.get()).getNextStartedActivityForResult();
        locator.pause().stop();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        ((EditText) activity.findViewById(R.id.etFromLocation)).setText("Puerta del Sol");
        ((EditText) activity.findViewById(R.id.etToLocation)).setText("Retiro");
        AccountScreensTest.tap(activity.findViewById(R.id.locator_search_button));
        Jobs.await(activity::isFinishing);
        // The search's result code and intent are handed to the locator by hand, and the restart
        // and resume after it trigger the refresh the test guards against.
        shadowOf(locator.get()).receiveResult(search.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        locator.restart().resume();

        // Two rows with no job running must hold both before and after a one-second pause. The
        // refresh loads services first and restaurants after, so a restaurant load that begins
        // after the first check would otherwise go unseen.
        Jobs.await(() -> !Jobs.jobRunning() && list.getAdapter().getItemCount() == 2);
        // Past the refresh's restaurant load, which follows its services load.
        Thread.sleep(1000);
        Jobs.await(() -> !Jobs.jobRunning() && list.getAdapter().getItemCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Scrolling and then idling binds the row, since findViewHolderForAdapterPosition
            // finds only rows that have a bound holder.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.restaurant_item_title)).getText().toString());
        }
        // Sorting makes the check independent of the order the route gives.
        shown.sort(null);
        assertEquals(List.of("Atocha", "Gran Vía"), shown);
    }

    /** Taps the window where the map shows point, dy dp above it. */
    private static void tap(View mapView, Point point, int dy) {
        int[] at = new int[2];
        mapView.getLocationInWindow(at);
        // Adds the map view's window offset to the projected point and lifts it by dy converted
        // from dp to pixels; for example, dy 20 at density 2 gives 40 px.
        float x = at[0] + point.x;
        float y = at[1] + point.y - dy * mapView.getResources().getDisplayMetrics().density;
        View root = mapView.getRootView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place form a tap. They are dispatched from the
        // root so the hierarchy routes them as it would a real touch.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the tap posted before the caller checks for a started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a started locator with location permission and the services already stored; a test
     * that needs a particular position simulates its fix before calling this.
     */
    private static ActivityController<LocatorActivity> openLocator(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The splash screen stores the restaurant services before any screen shows them.
        CharacteristicDataInteractor services = new CharacteristicDataInteractor(app, new BusRegistry(), Jobs.api(app));
        // onRun is called directly on the test thread, so its work is done before the activity is
        // built.
        services.enableRemoteFetch();
        services.onRun();
        return Robolectric.buildActivity(LocatorActivity.class, new Intent(app, LocatorActivity.class)).setup();
    }

    /**
     * Reads the title from the laid-out child at that index; the index has to be a current child
     * of the list.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.restaurant_item_title)).getText().toString();
    }

    /**
     * Reads the name of the i-th restaurant in the sorted expected list.
     */
    private static String name(List<JsonElement> restaurants, int i) {
        return restaurants.get(i).getAsJsonObject().get("name").getAsString();
    }
}
