package unnamed;

import com.ralnotra.android.data.UserProfileData;

/**
 * Texts the profile screen sends with its McAuto link: the analytics label and the query added
 * to the McAuto address.
 */
public class Utils {

    private Utils() {
    }

    /**
     * "screen|logged|code|restaurant", "notset" for an unknown code.
     */
    public static String buildAnalyticsLabel(String screen, boolean logged, String restaurantCode, String restaurantLabel) {
        return screen + "|" + (logged ? "logged" : "notlogged") + "|"
                + (restaurantCode != null ? restaurantCode : "notset") + "|" + restaurantLabel;
    }

    /**
     * "id_name" without accents; "notset" when there is no restaurant.
     */
    public static String buildRestaurantLabel(Integer restaurantId, String restaurantName) {
        if (restaurantId == null) {
            return "notset";
        }
        return restaurantId + "_" + (restaurantName != null ? TextHelper.removeAccents(restaurantName) : "");
    }

    /**
     * The intro path of the McAuto site (SessionHelper.buildIntroPath): for a logged user it
     * carries the profile id and whether the user's restaurant offers McAuto.
     */
    public static String buildMcAutoQuery(UserProfileData user, boolean logged, boolean mcAutoEnabled) {
        String token = logged && user != null ? user.getProfileId() : null;
        return SessionHelper.buildIntroPath(token, false, mcAutoEnabled);
    }
}
