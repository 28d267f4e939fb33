package unnamed;

import com.ralnotra.android.data.UserProfileData;

public interface ProfileView {

    /**
     * The profile to show in the header; null when none is stored.
     */
    void showUserProfile(UserProfileData userData);
}
