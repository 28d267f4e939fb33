package unnamed;

import androidx.annotation.DrawableRes;

import com.ralnotra.android.R;
import com.ralnotra.android.data.UserProfileData;

/**
 * The pictures of each loyalty level.
 */
public class LoyaltyResources {

    private static final LoyaltyResources INSTANCE = new LoyaltyResources();

    /**
     * What one level shows.
     */
    public static class LevelResources {

        @DrawableRes private final int avatarIcon;

        LevelResources(@DrawableRes int avatarIcon) {
            this.avatarIcon = avatarIcon;
        }

        /**
         * The avatar picture of a user of this level who has no photo.
         */
        @DrawableRes
        public int getAvatarIcon() {
            return avatarIcon;
        }
    }

    public static LoyaltyResources getInstance() {
        return INSTANCE;
    }

    /**
     * Silver and gold have their own pictures; every other level shows the bronze one.
     */
    public LevelResources getLevel(Integer loyaltyLevel) {
        switch (UserProfileData.LoyaltyType.fromValue(loyaltyLevel != null ? loyaltyLevel : 0)) {
            case SILVER:
                return new LevelResources(R.drawable.foto_plata);
            case GOLD:
                return new LevelResources(R.drawable.foto_oro);
            default:
                return new LevelResources(R.drawable.foto_bronce);
        }
    }
}
