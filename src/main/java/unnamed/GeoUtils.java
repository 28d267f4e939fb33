/*
 * Static helpers that build a rectangle around a point. boundingBox scales the latitude by 110.54
 * and the longitude by the cosine of the latitude times 111.32. It shifts each scaled value by the
 * given distance, then divides the corners back with offsetByMeters. offsetByMeters folds the
 * results into the ±90 and ±180 ranges through normalizeCoordinates and wrapToRange.
 */
package unnamed;

public final class GeoUtils {

    private GeoUtils(){

    }

    // coord[0] = upperLeft, coord[1] = lowerRight
    public static double[][] boundingBox(double lat, double lng, double meters){
        double[][] la = new double[2][2];
        double[] coors = metersToDegrees(lat, lng);
        // The first corner takes the scaled latitude plus the distance and the scaled longitude
        // minus it; the second corner does the reverse.
        la[0] = offsetByMeters(coors[0]+meters, coors[1]-meters);
        la[1] = offsetByMeters(coors[0]-meters, coors[1]+meters);

        return la;
    }

    public static double[] offsetByMeters(double lat, double lng) {
        double dLat = lat / 110.54;
        double dLng = lng / (Math.cos(toRadians(dLat)) * 111.32);
        return normalizeCoordinates(dLat, dLng);
    }

    public static double[] metersToDegrees(double lat, double lng){
        double newLat = (lat * 110.54);
        double newLng = Math.cos(toRadians(lat)) * 111.32 * lng;

        return new double[]{newLat, newLng};
    }

    public static double[] normalizeCoordinates(double lat, double lng) {
        lat = wrapToRange(lat, 90);
        lng = wrapToRange(lng, 180);

        return new double[] {lat, lng};

    }
    /**
     * Values within ±range pass unchanged. Beyond that range the result is never negative: 200
     * with range 180 gives (180 − 20) % 180 = 160, and −200 also gives 160.
     */
    public static double wrapToRange(double val, double range) {
        if (Math.abs(val) > range) {

            // val = 5 , range = 4 ---> (4-(5%4))%4 = 3
            val = (range - (Math.abs(val) % range)) % range;
        }
        return val;
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }
}
