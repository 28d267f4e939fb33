/*
 * Tests the delivery address search screen. Typing into its autocomplete field fills the places
 * list from the maps service, and tapping a row finishes the screen with RESULT_OK and the chosen
 * address. One test sends a first search to a path the service does not serve, then checks that a
 * later search lists places again. Another checks that a search with no matches empties the list.
 * The searches answer asynchronously, so every check first polls with Jobs.await.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.DirectionData;
import com.ralnotra.android.ui.delivery.searcher.SearcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The delivery address search: typed text, a place prediction from the maps stand-in, the place returned. */
@RunWith(Jobs.Runner.class)

public class AddressSearchTest {

    @Test
    public void pickedPredictionComesBackAsDeliveryAddress() throws Exception {
        Application app = Jobs.app();
        // As the delivery tab starts it (request 988) before any address is chosen.
        SearcherActivity activity = Robolectric.buildActivity(SearcherActivity.class,
                new Intent(app, SearcherActivity.class)).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.autocomplete_direction)).setText("Alcala");
        // A row appearing is the sign that predictions came back.
        RecyclerView places = activity.findViewById(R.id.places_recycler_view);
        Jobs.await(() -> places.getChildCount() > 0);
        // The row shows only the short place name; the full address appears only in the result.
        assertEquals("Calle de Alcalá, 45", ((TextView) places.getChildAt(0).findViewById(R.id.place_area)).getText().toString());

        places.getChildAt(0).performClick();
        // The result is set before the activity finishes, so once it is finishing the result code
        // and intent can be read.
        Jobs.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DirectionData address = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_DIRECTION");
        // Unlike the row text, the returned title includes the postal code and city.
        assertEquals("Calle de Alcalá, 45, 28014 Madrid", address.getTitle());
        // Coordinates are compared to within 1e-6 degrees.
        assertEquals(40.4194, address.getLatitude(), 1e-6);
        assertEquals(-3.6963, address.getLongitude(), 1e-6);
    }

    @Test
    public void searchAfterAFailedOneListsItsPlaces() throws Exception {
        Application app = Jobs.app();
        SearcherActivity activity = Robolectric.buildActivity(SearcherActivity.class,
                new Intent(app, SearcherActivity.class)).setup().get();
        AutoCompleteTextView field = activity.findViewById(R.id.autocomplete_direction);
        View poweredBy = activity.findViewById(R.id.viewPoweredGoogle);
        // The maps service answers the first search with an error (a path it does not serve).
        String backend = System.getProperty("app.backend.url");
        // The screen reads the service address from this property, so appending a path makes the
        // next search fail.
        System.setProperty("app.backend.url", backend + "/unserved");
        try {
            field.setText("Alcal");
            // The powered-by view going invisible is how the screen shows that the failed search
            // was handled.
            Jobs.await(() -> poweredBy.getVisibility() == View.INVISIBLE);
        } finally {
            // Restored in finally so that later searches and later tests use the real address even
            // if the wait times out.
            System.setProperty("app.backend.url", backend);
        }
        field.setText("Alcala");
        RecyclerView places = activity.findViewById(R.id.places_recycler_view);
        Jobs.await(() -> places.getChildCount() > 0);
        // Visible again, so a good search clears the failure state.
        assertEquals(View.VISIBLE, poweredBy.getVisibility());
        assertEquals("Calle de Alcalá, 45", ((TextView) places.getChildAt(0).findViewById(R.id.place_area)).getText().toString());
    }

    @Test
    public void aSearchWithNoPlacesEmptiesTheList() throws Exception {
        SearcherActivity activity = Robolectric.buildActivity(SearcherActivity.class,
                new Intent(Jobs.app(), SearcherActivity.class)).setup().get();
        AutoCompleteTextView field = activity.findViewById(R.id.autocomplete_direction);
        RecyclerView places = activity.findViewById(R.id.places_recycler_view);
        field.setText("Alcala");
        // The list must first have rows, so that reaching zero below shows a clearing and not a
        // list that never filled.
        Jobs.await(() -> places.getChildCount() > 0);
        field.setText("Alcalaxyz");
        Jobs.await(() -> places.getChildCount() == 0);
    }
}
