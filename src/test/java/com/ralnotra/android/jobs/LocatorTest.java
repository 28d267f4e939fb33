package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import com.google.gson.JsonElement;
import com.ralnotra.android.R;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.ui.locator.LocatorActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.BusRegistry;
import unnamed.GeoUtils2;

/** The restaurant locator, opened as the For-you tab opens it, lists the restaurants nearest first. */
@RunWith(Jobs.Runner.class)

public class LocatorTest {

    @Test
    public void locatorListsRestaurantsNearestFirst() throws Exception {
        Application app = Jobs.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The splash screen stores the restaurant services before any screen shows them.
        CharacteristicDataInteractor services = new CharacteristicDataInteractor(app, new BusRegistry(), Jobs.api(app));
        services.enableRemoteFetch();
        services.onRun();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.3874);
        here.setLongitude(2.1686);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        LocatorActivity activity = Robolectric.buildActivity(LocatorActivity.class,
                new Intent(app, LocatorActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRestaurant);
        List<JsonElement> expected = new ArrayList<>();
        Jobs.data("restaurants.json").getAsJsonArray().forEach(expected::add);
        expected.sort(Comparator.comparingDouble(r -> GeoUtils2.distanceMeters(41.3874, 2.1686,
                r.getAsJsonObject().get("latitude").getAsDouble(), r.getAsJsonObject().get("longitude").getAsDouble())));
        // By name the list starts with another restaurant; once the location is in, the nearest leads.
        Jobs.await(() -> list.getChildCount() > 0 && title(list, 0).equals(name(expected, 0)));

        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(name(expected, i), title(list, i));
        }
        TextView distance = list.getChildAt(0).findViewById(R.id.restaurant_item_distance);
        assertEquals(View.VISIBLE, distance.getVisibility());
        assertEquals("125 m", distance.getText().toString());

        // Text typed in the map's search field keeps the restaurants whose name, city or tags hold it.
        EditText search = activity.findViewById(R.id.locator_frame_container).findViewById(R.id.search_edit_text);
        search.setText("valencia");
        Jobs.await(() -> list.getChildCount() == 1 && title(list, 0).equals("Valencia Centro"));
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.restaurant_item_title)).getText().toString();
    }

    private static String name(List<JsonElement> restaurants, int i) {
        return restaurants.get(i).getAsJsonObject().get("name").getAsString();
    }
}
