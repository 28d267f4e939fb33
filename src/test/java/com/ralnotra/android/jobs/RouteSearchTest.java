package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.R;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.locator.search.SearchActivity;
import com.ralnotra.android.ui.splash.SplashActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The locator's route search: origin and destination give a route from the maps stand-in and a filter. */
@RunWith(Jobs.Runner.class)
public class RouteSearchTest {

    @Test
    public void routeBetweenTwoPlacesComesBackToTheMap() throws Exception {
        Application app = Jobs.app();
        // As the locator map starts it (request 0).
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.etFromLocation)).setText("Puerta del Sol");
        ((EditText) activity.findViewById(R.id.etToLocation)).setText("Retiro");
        activity.findViewById(R.id.locator_search_button).performClick();

        Jobs.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Filter filter = result.getParcelableExtra("RESULT_FILTER");
        assertEquals("Puerta del Sol", filter.getSortBy());
        assertEquals("Retiro", filter.getCuisine());
        ArrayList<LatLng> route = result.getParcelableArrayListExtra("RESULT_ROUTE_POINTS");
        assertTrue(route.size() > 1);
        assertEquals(40.4169, route.get(0).latitude, 1e-3);
        assertEquals(40.4153, route.get(route.size() - 1).latitude, 1e-3);
    }

    /** The locator keeps the search's result (the restaurants along the route) past its own refresh on coming back. */
    @Test
    public void locatorShowsTheRestaurantsAlongTheRoute() throws Exception {
        Application app = Jobs.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location sol = new Location(LocationManager.GPS_PROVIDER);
        sol.setLatitude(40.4168);
        sol.setLongitude(-3.7038);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(sol);
        // The splash fetches the restaurants and applies the served config (its cache setting).
        Robolectric.buildActivity(SplashActivity.class).setup();
        Jobs.await(() -> "DECEMBER2020".equals(app.getSharedPreferences("com.ralnotra.android.PREFERENCES", 0)
                .getString("com.ralnotra.android.ConfigPreference.START_PROMOTION", "")));
        ActivityController<LocatorActivity> locator = Robolectric.buildActivity(LocatorActivity.class, new Intent(app, LocatorActivity.class)).setup();
        View map = locator.get().findViewById(R.id.locator_frame_container);
        RecyclerView list = map.findViewById(R.id.rvRestaurant);
        Jobs.await(() -> list.getAdapter().getItemCount() == 5);

        map.findViewById(R.id.tvRoute).performClick();
        IntentForResult search = shadowOf(locator.get()).getNextStartedActivityForResult();
        locator.pause().stop();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        ((EditText) activity.findViewById(R.id.etFromLocation)).setText("Puerta del Sol");
        ((EditText) activity.findViewById(R.id.etToLocation)).setText("Retiro");
        activity.findViewById(R.id.locator_search_button).performClick();
        Jobs.await(activity::isFinishing);
        shadowOf(locator.get()).receiveResult(search.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        locator.restart().resume();

        Jobs.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        Thread.sleep(1000);
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Gran Vía", ((TextView) list.getChildAt(0).findViewById(R.id.restaurant_item_title)).getText().toString());
        assertEquals("Atocha", ((TextView) list.getChildAt(1).findViewById(R.id.restaurant_item_title)).getText().toString());
    }
}
