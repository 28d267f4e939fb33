/*
 * Screen operations the home presenter drives in response to profile, session, offer and
 * geofencing results.
 */
package unnamed;

import com.ralnotra.android.data.GeofencingRestaurantsData;
import com.ralnotra.android.data.UserProfileData;

public interface HomeView {

    /**
     * action tells the two times apart: 1 comes with the profile's creation time, 2 with its
     * update time.
     */
    void showMessage(long createdAt, int action);

    void showPromoCode(String promoCode);

    void setBannerVisible(boolean visible);

    void showProfile(UserProfileData profile);

    void hideLoading();

    void showOfferError();

    void showHome();

    void showLogin();

    void showError();

    String getUserIdentifier();

    void showLegalConsent();

    void showOnboarding();

    void showNewsletter();

    void showSiteChange();

    void showRefreshed();

    /**
     * The restaurants near the user's location, to watch as geofences.
     */
    void addGeofences(GeofencingRestaurantsData restaurants);

}
