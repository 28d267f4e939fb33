/*
 * Keeps each built Geofence's circle and transition types in a weak map for circleOf, while the
 * setters and build still run Play services' own code.
 */
package stubdevice;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.google.android.gms.location.Geofence;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Part of the geofencing stand-in (DeviceGeofencing): Play services' Geofence tells only its
 * request id, so the builder's circle and transition types are kept for each fence it builds.
 * A shadow, listed in robolectric.properties.
 */
@Implements(value = Geofence.Builder.class, isInAndroidSdk = false)
public class DeviceGeofenceBuilder {

    private static final Map<Geofence, double[]> REGIONS = Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject
    private Geofence.Builder realBuilder;
    /** Latitude, longitude, radius in metres, transition types. */
    private final double[] region = new double[4];

    static double[] circleOf(Geofence geofence) {
        return REGIONS.get(geofence);
    }

    @Implementation
    protected Geofence.Builder setCircularRegion(double latitude, double longitude, float radius) {
        region[0] = latitude;
        region[1] = longitude;
        region[2] = radius;
        return reflector(Builder.class, realBuilder).setCircularRegion(latitude, longitude, radius);
    }

    @Implementation
    protected Geofence.Builder setTransitionTypes(int transitionTypes) {
        region[3] = transitionTypes;
        return reflector(Builder.class, realBuilder).setTransitionTypes(transitionTypes);
    }

    @Implementation
    protected Geofence build() {
        Geofence geofence = reflector(Builder.class, realBuilder).build();
        // A copy, so reusing the builder leaves fences it already built unchanged.
        REGIONS.put(geofence, region.clone());
        return geofence;
    }

    @ForType(Geofence.Builder.class)
    interface Builder {
        @Direct
        Geofence.Builder setCircularRegion(double latitude, double longitude, float radius);

        @Direct
        Geofence.Builder setTransitionTypes(int transitionTypes);

        @Direct
        Geofence build();
    }
}
