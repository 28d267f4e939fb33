package unnamed;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;

/**
 * Profile data screen, driven by MyDataPresenter from its main-thread handlers.
 */
public interface MyDataView {

    void navigateHomeAfterLogout();

    void onProfileSaved(UserProfileData response);

    void onProfileLoaded(UserProfileData response);

    void showServerError();

    void showNetworkError();

    void showInvalidAgeError();

    void showUnknownError();

    void showPhoneAlreadyUsedError();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void onRestaurantSelected(RestaurantData data);

    void showTermsPage(String url);

    void onNameError();

    void onBirthdayError();

    /**
     * Both fields are filled: the screen saves the profile.
     */
    void onSaveChanges();

    void closeScreen();

    void finishWithResult();

    void showConnectionError();
}
