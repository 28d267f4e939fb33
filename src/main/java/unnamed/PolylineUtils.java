/*
 * Map helpers: one decodes an encoded polyline into LatLng points, one formats a coordinate pair,
 * and one geocodes an address, falling back to a start location.
 */
package unnamed;

import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PolylineUtils {

    private PolylineUtils() {
    }

    /**
     * Each point is two varints, latitude then longitude, each a delta from the previous point in
     * 1e-5 degrees. A character minus 63 gives 5 data bits, low bits first, with 0x20 as the
     * continuation bit, and the low result bit marks a negative value. Example: "_p~iF" sums to
     * 7700000, which is even and halves to 3850000, giving 38.5. A truncated string makes charAt
     * throw StringIndexOutOfBoundsException.
     */
    public static List<LatLng> decodePolyline(String polyline) {
        List<LatLng> locations = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        int length = polyline.length();
        while (index < length) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                b = polyline.charAt(index++) - '?';
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = polyline.charAt(index++) - '?';
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            LatLng location = new LatLng((double) lat / 1E5, (double) lng / 1E5);
            locations.add(location);
        }
        return locations;
    }

    public static String formatCoordinates(double latitude, double longitude) {
        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale; %f prints six
        // decimals.
        return String.format(Locale.ENGLISH, "%f,%f", latitude, longitude);
    }

    public static double[] geocode(Geocoder geocoder, String destination, Location startLocation) {
        double destinationLatitude = 0;
        double destinationLongitude = 0;
        try {
            List<android.location.Address> list = geocoder.getFromLocationName(destination, 1);
            if (!list.isEmpty()) {
                android.location.Address address = list.get(0);
                destinationLatitude = address.getLatitude();
                destinationLongitude = address.getLongitude();
            }
        } catch (IOException ex) {
            //DO NOTHING
        }
        // A result of 0,0 counts as not found, so an empty list or an IOException falls back to
        // startLocation. With no start location, {0, 0} is returned.
        if (destinationLatitude == 0 && destinationLongitude == 0 && startLocation != null) {
            destinationLatitude = startLocation.getLatitude();
            destinationLongitude = startLocation.getLongitude();
        }
        return new double[]{destinationLatitude, destinationLongitude};
    }
}
