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
     * Bronze, silver and gold have a theme; any other id gives null.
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
            default:
                return null;
        }
    }
}
