/*
 * Runs the home screen with fine location granted and a simulated fix outside every fence. It then
 * moves the simulated fix until the platform starts GeofenceTransitionsIntentService, checks which
 * fence fired, runs that service by hand, and waits for the geofencing preference to hold today's
 * day of the year. Jobs.app supplies the application with its database initialised, and Jobs.await
 * idles the main looper between polls.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.location.GeofencingEvent;
import com.ralnotra.android.ui.geofencing.GeofenceTransitionsIntentService;
import com.ralnotra.android.ui.home.HomeActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Home watches the restaurants around the device's fix; walking into one sends the day's notice. */
@RunWith(Jobs.Runner.class)
public class GeofenceTest {

    @Test
    public void walkingIntoARestaurantFenceSendsTheDaysNotice() throws Exception {
        Application app = Jobs.app();
        // The device id is set before the home screen is built, so it is in place for whatever the
        // screen reads when it starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-walker");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Puerta del Sol: no restaurant's fence holds it.
        shadowOf(locationManager).simulateLocation(fix(40.4169, -3.7035));
        // setup takes the activity through create, start and resume, so the screen is already
        // watching when the location moves.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();

        // Walking to Gran Vía enters its fence: the platform starts the transitions service.
        Intent[] started = new Intent[1];
        // Each poll re-sends the new fix and takes one started service off the queue, because
        // fences may only be in place after a looper pass and a single move could come too early.
        // Intents for other services are dropped. A matching intent stays in started[0] even if
        // later polls find nothing.
        Jobs.await(() -> {
            shadowOf(locationManager).simulateLocation(fix(40.4203, -3.7058));
            Intent next = shadowOf(app).getNextStartedService();
            started[0] = next != null && next.getComponent().getClassName().equals(GeofenceTransitionsIntentService.class.getName()) ? next : started[0];
            return started[0] != null;
        });
        // The event is read back from the intent's extras, and the first triggering fence's
        // request id must belong to the restaurant that was entered.
        assertEquals("101", GeofencingEvent.fromIntent(started[0]).getTriggeringGeofences().get(0).getRequestId());
        // The shadow only records the start request, so the service is built and started by hand
        // with that same intent (flags 0, start id 1).
        Robolectric.buildService(GeofenceTransitionsIntentService.class, started[0]).create().startCommand(0, 1);
        // The mark is the day of the year as a decimal string, for example day 45 as "45".
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // The empty default keeps the wait going until the service has written the mark.
        Jobs.await(() -> today.equals(app.getSharedPreferences("GEOFENCING_PREFERENCES", Context.MODE_PRIVATE)
                .getString("last_geo_notification_preference", "")));
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current time on each call.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
