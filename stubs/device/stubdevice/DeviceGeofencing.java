package stubdevice;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's geofencing (Google Play services, absent under Robolectric): the
 * fences added through GeofencingClient are watched against the fixes the device's location
 * manager gets (set with ShadowLocationManager.simulateLocation); entering or leaving one sends
 * the transition to the fence's PendingIntent as the platform does (the transition and the
 * parcelled fence as extras). DeviceGeofenceBuilder keeps each fence's circle. A shadow, listed
 * in robolectric.properties.
 */
@Implements(value = GeofencingClient.class, isInAndroidSdk = false)
public class DeviceGeofencing {

    /** Each application's (each test's) fences, by request id. */
    private static final Map<Application, Map<String, Fence>> FENCES = new WeakHashMap<>();

    @Implementation
    protected Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Map<String, Fence> fences = FENCES.get(app);
        if (fences == null) {
            Map<String, Fence> watched = new LinkedHashMap<>();
            FENCES.put(app, watched);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, location -> check(app, watched, location), Looper.getMainLooper());
            fences = watched;
        }
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        for (Geofence geofence : request.getGeofences()) {
            Fence fence = new Fence(geofence, DeviceGeofenceBuilder.circleOf(geofence), intent);
            // Without the initial enter trigger, a fence the device is already in sends nothing.
            fence.inside = (request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) == 0 && last != null && fence.contains(last);
            fences.put(geofence.getRequestId(), fence);
        }
        if (last != null) {
            check(app, fences, last);
        }
        return Tasks.forResult(null);
    }

    private static void check(Application app, Map<String, Fence> fences, Location location) {
        for (Fence fence : fences.values()) {
            boolean inside = fence.contains(location);
            int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            if (inside != fence.inside) {
                fence.inside = inside;
                if (((int) fence.region[3] & transition) != 0) {
                    send(app, fence, transition);
                }
            }
        }
    }

    private static void send(Application app, Fence fence, int transition) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence.geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> triggering = new ArrayList<>();
        triggering.add(parcel.marshall());
        parcel.recycle();
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", triggering);
        try {
            fence.intent.send(app, 0, event);
        } catch (PendingIntent.CanceledException e) {
            // The app cancelled it: the platform drops the transition too.
        }
    }

    private static final class Fence {
        final Geofence geofence;
        /** Latitude, longitude, radius in metres, transition types. */
        final double[] region;
        final PendingIntent intent;
        boolean inside;

        Fence(Geofence geofence, double[] region, PendingIntent intent) {
            this.geofence = geofence;
            this.region = region;
            this.intent = intent;
        }

        boolean contains(Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), region[0], region[1], distance);
            return distance[0] <= region[2];
        }
    }
}
