/*
 * Carries a UserProfileData, a success flag, a caller index and a selected state set after
 * construction; getData is overridden to return the profile.
 */
package unnamed;

import com.ralnotra.android.data.UserProfileData;

public class UserProfileStateResult extends ResultEvent {

    private UserProfileData profile;
    /**
     * False until setSelected is called, since the constructor leaves it unset.
     */
    private boolean selected;
    private int index;

    public UserProfileStateResult(UserProfileData profile, boolean success, int index) {
        super(profile, success);
        this.profile = profile;
        this.index = index;
    }

    @Override
    public Object getData() {
        return getProfile();
    }

    public UserProfileData getProfile() {
        return profile;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
