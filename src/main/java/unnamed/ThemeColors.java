package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;

/**
 * The colours of the profile forms: the page background of each loyalty level and the row colours
 * of the children.
 */
public class ThemeColors {

    private static final int[] KID_COLORS = {
            R.color.bronze_offer_background, R.color.silver_offer_background, R.color.gold_offer_background
    };

    private ThemeColors() {
    }

    /**
     * The background of the loyalty level of themeType (UserProfileData.getThemeId()); white for
     * any other id.
     */
    public static int getBackgroundColor(int themeType, Context context) {
        UserProfileData.LoyaltyType type = UserProfileData.LoyaltyType.fromLoyaltyValue(themeType);
        int color = R.color.white;
        if (type == UserProfileData.LoyaltyType.BRONZE) {
            color = R.color.bronze_offer_background;
        } else if (type == UserProfileData.LoyaltyType.SILVER) {
            color = R.color.silver_offer_background;
        } else if (type == UserProfileData.LoyaltyType.GOLD) {
            color = R.color.gold_offer_background;
        }
        return ContextCompat.getColor(context, color);
    }

    /**
     * The colours repeat after the last one.
     */
    public static int getKidColor(int index, Context context) {
        return ContextCompat.getColor(context, KID_COLORS[Math.abs(index) % KID_COLORS.length]);
    }
}
