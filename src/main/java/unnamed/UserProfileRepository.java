/*
 * Keeps the user profile in the local database and mirrors the login state in an optional session
 * store. loadProfile rebuilds a profile from the stored user, restaurant and kid rows, and the
 * other read methods build on it. saveProfile and clearProfile rewrite the rows and update the
 * session. With no session store, login state comes from whether a stored user exists.
 */
package unnamed;

import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.domain.persistence.PersistKidData;
import com.ralnotra.android.domain.persistence.PersistUserData;
import com.ralnotra.android.domain.persistence.PersistUserRestaurantData;

import java.util.List;

public class UserProfileRepository {

    private DataSource sessionStore;

    public UserProfileRepository(DataSource sessionStore) {
        this.sessionStore = sessionStore;
    }

    /**
     * Leaves sessionStore null, so no session state is written and isLoggedIn falls back to a
     * database load.
     */
    public UserProfileRepository() {
    }

    public UserProfileData loadProfile() {

        List<PersistUserData> userDataList = PersistUserData.retrieveFromDatabase();
        List<PersistUserRestaurantData> restaurantDataList = PersistUserRestaurantData.retrieveFromDatabase();
        List<PersistKidData> kidsDataList = PersistKidData.retrieveFromDatabase();
        UserProfileData userProfileData = null;
        // Only the user rows decide whether a profile exists; the restaurant and kid lists are
        // passed on as read. A found profile also marks the session logged in, so each successful
        // load writes to the session store.
        if (userDataList != null && !userDataList.isEmpty()) {
            userProfileData = UserProfileMapper.toUserProfile(userDataList, restaurantDataList, kidsDataList);
            if (sessionStore != null) {
                SessionState state = sessionStore.load();
                state.setLoggedIn(true);
                sessionStore.save(state);
            }
        }
        return userProfileData;
    }

    public void saveProfile(UserProfileData userProfile) {
        // Existing user rows are cleared before the new one is stored. userProfile must be
        // non-null, since its getters are called.
        PersistUserData.clear();
        PersistUserData persistUserData = UserProfileMapper.toPersistUserData(userProfile);
        PersistUserData.storeToDatabaseWithRestaurantsWithKids(persistUserData, userProfile.getRestaurants(), userProfile.getKids());
        if (sessionStore != null) {
            SessionState state = sessionStore.load();
            state.setLoggedIn(true);
            sessionStore.save(state);
        }
    }

    public void clearProfile() {
        if (sessionStore != null) {
            // The session is marked logged out before the user rows are cleared.
            SessionState state = sessionStore.load();
            state.setLoggedIn(false);
            sessionStore.save(state);
        }
        PersistUserData.clear();
    }

    public UserProfileData enrichProfile(UserProfileData userProfile) {
        UserProfileData storedData = loadProfile();
        // Zip code and country are copied only as a pair, when both are stored; otherwise
        // userProfile comes back unchanged.
        if (storedData != null && storedData.getZipCode() != null && storedData.getCountry() != null) {
            userProfile.setZipCode(storedData.getZipCode());
            userProfile.setCountry(storedData.getCountry());
        }
        return userProfile;
    }

    public int getProfileId() {
        UserProfileData profileData = loadProfile();
        if (profileData == null) {
            // With no stored profile the result is 0; otherwise it is the profile's loyalty level.
            return 0;
        }
        return profileData.getLoyaltyLevel();
    }

    public boolean isLoggedIn() {
        if (sessionStore == null) {
            return loadProfile() != null;
        } else {
            return sessionStore.load().isLoggedIn();
        }
    }

    /**
     * Same as isLoggedIn(), under the name the presenters call.
     */
    public boolean isLogged() {
        return isLoggedIn();
    }

    /**
     * Same as loadProfile(), under the name the presenters call.
     */
    public UserProfileData getUserProfile() {
        return loadProfile();
    }

    /**
     * Same as saveProfile(), under the name the presenters call.
     */
    public void saveUserProfile(UserProfileData userProfile) {
        saveProfile(userProfile);
    }

    public UserProfileRestaurantData getRestaurantProfile() {
        // loadProfile runs twice here, and each run reads the database. With no stored user, an
        // empty UserProfileRestaurantData is returned instead of null.
        if (loadProfile() != null) {
            return loadProfile().getDefaultRestaurant();
        } else {
            return new UserProfileRestaurantData();
        }
    }
}
