package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.daltetra.mcmsdk.utils.Log;

/**
 * The position of the user. When location tracking is enabled the last known position is taken
 * at once and kept up to date until stopTrackingLocation is called.
 */
public class UserData implements LocationListener {

    /** Minimum time between updates, in milliseconds. */
    private static final long MIN_TIME = 60 * 1000;

    /** Minimum distance between updates, in meters. */
    private static final float MIN_DISTANCE = 100;

    private LocationManager mLocationManager;
    private Location mLocation;
    private boolean mTracking;

    public UserData(Context context, boolean locationTrackingEnabled) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationTrackingEnabled) {
            startTrackingLocation();
        }
    }

    /**
     * Takes the best last known position and asks the enabled providers for updates. Without the
     * location permission nothing is tracked.
     */
    private void startTrackingLocation() {
        if (mLocationManager == null) {
            return;
        }
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null && (mLocation == null || last.getTime() > mLocation.getTime())) {
                    mLocation = last;
                }
                mLocationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this,
                        Looper.getMainLooper());
                mTracking = true;
            }
        } catch (SecurityException e) {
            Log.e("Location permission not granted " + e.getMessage());
        }
    }

    /**
     * Stops the location updates, if any; the last position is kept.
     */
    public void stopTrackingLocation() {
        if (mTracking && mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mTracking = false;
        }
    }

    /**
     * The latitude of the last position, 0 when there is none.
     */
    public double getLatitude() {
        return mLocation != null ? mLocation.getLatitude() : 0;
    }

    /**
     * The longitude of the last position, 0 when there is none.
     */
    public double getLongitude() {
        return mLocation != null ? mLocation.getLongitude() : 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
    }
}
