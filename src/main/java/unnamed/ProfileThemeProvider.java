package unnamed;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;

/**
 * The profile theme of each loyalty level (UserProfileData.getThemeId()).
 */
public class ProfileThemeProvider {

    private static final ProfileThemeProvider INSTANCE = new ProfileThemeProvider();

    public static ProfileThemeProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Bronze, silver and gold have their own theme; black levels are black; a profile with no
     * level yet keeps the app's colours. An id that is no level gives null.
     */
    public ProfileTheme getTheme(int themeId) {
        UserProfileData.LoyaltyType type = UserProfileData.LoyaltyType.fromLoyaltyValue(themeId);
        if (type == null) {
            return null;
        }
        switch (type) {
            case BRONZE:
                return new ProfileTheme(R.color.bronze_offer_header, R.color.bronze_offer);
            case SILVER:
                return new ProfileTheme(R.color.silver_offer_header, R.color.silver_level);
            case GOLD:
                return new ProfileTheme(R.color.gold_offer_header, R.color.gold_level);
            case BLACK:
            case NEW_BLACK:
                return new ProfileTheme(R.color.black, R.color.black);
            default:
                return new ProfileTheme(R.color.app_primary_color, R.color.app_primary_dark_color);
        }
    }
}
