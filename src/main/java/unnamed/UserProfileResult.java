/*
 * Wraps a UserProfileData with the caller's success flag and an index; getProfile returns the same
 * object handed to ResultEvent.
 */
package unnamed;

import com.ralnotra.android.data.UserProfileData;

public class UserProfileResult extends ResultEvent<UserProfileData> {

    private UserProfileData profile;
    private int index;

    public UserProfileResult(UserProfileData profile, boolean success, int index) {
        super(profile, success);
        this.profile = profile;
        this.index = index;
    }

    public UserProfileData getProfile() {
        return profile;
    }
}
