package unnamed;

import com.ralnotra.android.data.UserProfileData;

public interface AvatarView {

    /**
     * The stored profile; null when no user is logged in.
     */
    void onProfileLoaded(UserProfileData userProfile);

    /**
     * The photo URL the server gave the uploaded photo; "" after the photo was removed.
     */
    void onPhotoUrlReceived(String photoUrl);
}
