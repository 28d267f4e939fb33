package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;


import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.android.R;
import com.ralnotra.android.data.Filter;
import com.ralnotra.android.ui.locator.search.SearchActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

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
}
