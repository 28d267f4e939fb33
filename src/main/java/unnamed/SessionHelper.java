/*
 * Helpers for session ids, restaurant lookups in the stored config and intro paths.
 */
package unnamed;

import com.ralnotra.android.data.RestaurantMcautoData;

public class SessionHelper {

    public static String getSessionId(String value){
        // Expects "PHPSESSID=id; path=...", so "PHPSESSID=abc; path=/" gives "abc". Without the
        // marker, or with nothing after it, stArr has one element and stArr[1] throws.
        String[] stArr = value.split("PHPSESSID=");
        String[] value2 = stArr[1].split("; path=");
        if (!AppUtils.isNullOrEmpty(value2[0])){
            value = value2[0];
        }
        else {
            value = "";
        }
        return value;
    }

    public static boolean containsRestaurant(Integer code, ConfigPreference configPreference) {
        if (code == null || configPreference == null || configPreference.load().getMcautoRestaurants() == null)
            return false;
        // Loads the config again for the scan and compares ids with equals, so Integer values
        // match by value.
        for (RestaurantMcautoData r : configPreference.load().getMcautoRestaurants()) {
            if (code.equals(r.getRestaurantId())) {
                return true;
            }
        }
        return false;
    }

    public static String buildIntroPath(String token, boolean tokenSession, boolean firstMode) {
        String sPath;
        if (!AppUtils.isNullOrEmpty(token)) {
            if (tokenSession) {
                // A non-empty token gives "access/personal-data/" plus the token, or
                // "intro/token/true" or "intro/token/false"; otherwise the path is just "intro".
                sPath = "access/personal-data/" + token;
            } else {
                sPath = "intro/" + token + "/" + firstMode;
            }

        } else {
            sPath = "intro";
        }
        return sPath;
    }
}
