/*
 * Gets one device location and reports it through Callback2. requestLocation first checks that a
 * GPS or network provider is enabled, then asks the fused client for the last known location. If
 * none is cached, it starts live updates, and the first update batch answers the request. Failure,
 * cancellation or disabled providers all end in onLocationUnavailable.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationProvider {
    private LocationManager locationManager;

    private FusedLocationProviderClient fusedClient;

    private Callback2 callback;

    /**
     * One-shot: on the first batch it unregisters itself and reports the first location, or
     * unavailability when the batch is empty. It reads the callback field, so a later
     * requestLocation changes who receives a pending update.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            fusedClient.removeLocationUpdates(locationCallback);
            if (locationResult.getLocations().isEmpty()) {
                callback.onLocationUnavailable();
            } else {
                callback.onLocationFound(locationResult.getLocations().get(0));
            }
        }
    };

    public LocationProvider(Context context) {
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocation(final Callback2 callback) {
        this.callback = callback;
        // With both providers off, the fused client is never queried.
        if (isLocationEnabled()) {
            fusedClient.getLastLocation()
                    .addOnSuccessListener(location -> deliverLocation(callback, location))
                    .addOnFailureListener(e -> deliverError(callback, e))
                    .addOnCanceledListener(callback::onLocationUnavailable);
        } else {
            callback.onLocationUnavailable();
        }
    }

    private void deliverLocation(Callback2 callback, Location location) {
        if (location == null) {
            // A null last location means no cached fix, so live updates start and the answer
            // arrives later through locationCallback.
            requestUpdates();
        } else {
            callback.onLocationFound(location);
        }
    }

    /**
     * The exception is dropped; callers only learn that no location is available.
     */
    private static void deliverError(Callback2 callback, Exception e) {
        callback.onLocationUnavailable();
    }

    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void requestUpdates() {
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        request.setInterval(2000);
        request.setFastestInterval(2000);
        // A null Looper makes the fused client deliver callbacks on the calling thread's Looper.
        fusedClient.requestLocationUpdates(request, locationCallback, null);
    }

    public interface Callback2 {
        void onLocationFound(Location location);

        void onLocationUnavailable();
    }
}
