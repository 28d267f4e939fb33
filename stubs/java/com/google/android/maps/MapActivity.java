/*
 * Stand-in for the Google Maps API v1 add-on's com.google.android.maps.MapActivity, which no
 * registry serves. Only what TrackingMapActivity uses: an Activity whose subclasses say whether
 * they display a route.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    /**
     * Whether the activity is displaying route information.
     */
    protected abstract boolean isRouteDisplayed();
}
