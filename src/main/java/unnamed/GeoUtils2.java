/*
 * Computes the great-circle distance between two latitude/longitude points given in degrees, using
 * the haversine formula on a sphere of radius 6371 km, and returns meters.
 */
package unnamed;

public class GeoUtils2 {

    public static double distanceMeters(final double latFrom, final double lngFrom,
                                        final double latTo, final double lngTo) {
        double earthRadius = 6371; //kilometers
        double dLat = toRadians(latTo - latFrom); // deg2rad below
        double dLng = toRadians(lngTo - lngFrom);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(toRadians(latFrom)) * Math.cos(toRadians(latTo)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // c is the central angle in radians; radius times c gives km, and times 1000 gives meters.
        double dist = (earthRadius * c) * 1000;
        return dist;
    }

    private static double toRadians(final double deg) {
        return deg * Math.PI / 180.0;
    }

}
