package com.ralnotra.android.ui.user.profile.mydata;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;

/**
 * The "my data" form with the phone check by SMS code, driven by MyDataPresenter. MyDataFragment
 * shows the form and answers every call; MyDataActivity only hosts it and reads the loaded
 * profile, so each call does nothing unless the implementer overrides it.
 */
public interface MyDataView {

    /**
     * The logout finished: the screen leaves for Home.
     */
    default void onSaveStarted() {}

    /**
     * The logout failed.
     */
    default void onSaveFinished() {}

    default void onProfileLoaded(UserProfileData profile) {}

    default void onProfileSaved(UserProfileData profile) {}

    default void onFavoriteRestaurantSet(RestaurantData restaurantData) {}

    /**
     * The code was accepted: the profile is loaded again with the verified phone.
     */
    default void onPhoneEdited() {}

    default void showOtpSentMessage() {}

    default void showGenericError() {}

    default void showServerError() {}

    default void showInvalidOtpError() {}

    default void showSmsError() {}

    default void showInvalidAgeError() {}

    default void showPhoneAlreadyUsedError() {}

    default void showLogoutLoading() {}

    default void showUpdateLoading() {}

    default void showLoading() {}

    default void showSmsValidateLoading() {}

    default void dismissLoading() {}
}
