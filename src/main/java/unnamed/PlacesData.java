package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the profile payload returned by login, profile and update calls.
 */
public class PlacesData {

    @SerializedName("profile")
    private ProfileModel profile;

    public ProfileModel getProfile() {
        return profile;
    }
}
