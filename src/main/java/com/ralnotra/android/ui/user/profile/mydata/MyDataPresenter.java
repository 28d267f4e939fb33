/*
 * Drives the "my data" screen. Each user action shows a loading state on the attached view,
 * configures one interactor and submits it to the executor. The outcome comes back as an event on
 * the bus, delivered on the main thread to one of the onEventMainThread handlers. That handler
 * dismisses the loading and tells the view what happened. attachView must come before any action,
 * because actions and handlers use the view without a null check. Events reach the handlers only
 * between resume and pause, while the presenter is registered. The interactors are held in fields,
 * so input set for one call is replaced by the next call's input.
 */
package com.ralnotra.android.ui.user.profile.mydata;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.CheckOtpInteractor;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.SendOtpInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteInteractor;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BusRegistry;
import unnamed.ConfigPreference;
import unnamed.ErrorEvent;
import unnamed.InteractorScheduler;
import unnamed.OtpResult;
import unnamed.SendOtpResult;
import unnamed.StringIntegerResult;
import unnamed.UserProfileIndexResult;
import unnamed.UserProfileRepository;
import unnamed.UserProfileResult;
import unnamed.UserProfileStateResult;

/**
 * Loads and saves the profile of the "my data" screen, sends the SMS code for its phone and checks
 * the code the user types, saves the favourite restaurant and logs out.
 */
public class MyDataPresenter {

    private BusRegistry bus;
    private InteractorScheduler executor;
    private GetProfileInteractor getProfileInteractor;
    private UpdateProfileInteractor updateProfileInteractor;
    private SendOtpInteractor sendOtpInteractor;
    private CheckOtpInteractor checkOtpInteractor;
    private SetFavoriteInteractor setFavoriteInteractor;
    private LoginInteractor loginInteractor;
    private UserProfileRepository session;
    private ConfigPreference configRepository;
    private MyDataView view;

    @Inject
    public MyDataPresenter(BusRegistry bus, InteractorScheduler executor, GetProfileInteractor getProfileInteractor,
                           UpdateProfileInteractor updateProfileInteractor, SendOtpInteractor sendOtpInteractor,
                           CheckOtpInteractor checkOtpInteractor, SetFavoriteInteractor setFavoriteInteractor,
                           LoginInteractor loginInteractor, UserProfileRepository session,
                           ConfigPreference configRepository) {
        this.bus = bus;
        this.executor = executor;
        this.getProfileInteractor = getProfileInteractor;
        this.updateProfileInteractor = updateProfileInteractor;
        this.sendOtpInteractor = sendOtpInteractor;
        this.checkOtpInteractor = checkOtpInteractor;
        this.setFavoriteInteractor = setFavoriteInteractor;
        this.loginInteractor = loginInteractor;
        this.session = session;
        this.configRepository = configRepository;
    }

    public void attachView(MyDataView view) {
        this.view = view;
    }

    /**
     * The isRegistered check lets resume run any number of times without registering the presenter
     * twice.
     */
    public void resume() {
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    /**
     * While unregistered, results posted on the bus do not reach these handlers. A loading state
     * shown before pause therefore stays until a later result dismisses it.
     */
    public void pause() {
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * The stored profile, or null before the first login.
     */
    public UserProfileData getUserProfile() {
        return session.loadProfile();
    }

    /**
     * The loyalty theme of the stored profile; 0 without one.
     */
    public int getThemeType() {
        UserProfileData profile = getUserProfile();
        return profile != null ? profile.getThemeId() : 0;
    }

    public String getLegalUrl() {
        return configRepository.load().getTermsUrl();
    }

    public void loadProfile() {
        view.showLoading();
        // The loading is shown before submitting. The result handler runs on the main thread after
        // this call, so its dismiss always comes later.
        executor.submitAll(getProfileInteractor);
    }

    public void saveProfile(UserProfileData profile) {
        view.showUpdateLoading();
        // The profile is set on the interactor before submitting, so the run uses this profile.
        updateProfileInteractor.setUserProfileData(profile);
        executor.submitAll(updateProfileInteractor);
    }

    public void sendSms(String phone) {
        view.showSmsValidateLoading();
        sendOtpInteractor.setPhone(phone);
        executor.submitAll(sendOtpInteractor);
    }

    public void validateOtp(String otp) {
        view.showSmsValidateLoading();
        checkOtpInteractor.setOtp(otp);
        executor.submitAll(checkOtpInteractor);
    }

    public void saveFavoriteRestaurant(RestaurantData restaurant) {
        // A null restaurant, or one without an id, does nothing: no loading state and no request.
        // Otherwise the id is sent in its string form.
        if (restaurant != null && restaurant.getId() != null) {
            setFavoriteInteractor.setId(String.valueOf(restaurant.getId()));
            executor.submitAll(setFavoriteInteractor);
        }
    }

    public void logout() {
        view.showLogoutLoading();
        // The interactor is set up for logout before it is submitted.
        loginInteractor.requestLogout();
        executor.submitAll(loginInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult result) {
        view.dismissLoading();
        // A result without a profile only dismisses the loading. The view is not told anything.
        if (result.getProfile() != null) {
            view.onProfileLoaded(result.getProfile());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileIndexResult result) {
        view.dismissLoading();
        // A save counts as done only when it is flagged successful and carries a profile. Every
        // other case shows the generic error.
        if (result.isSuccess() && result.getProfile() != null) {
            view.onProfileSaved(result.getProfile());
        } else {
            view.showGenericError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendOtpResult result) {
        view.dismissLoading();
        if (result.isSuccess()) {
            view.showOtpSentMessage();
        } else {
            view.showSmsError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtpResult result) {
        view.dismissLoading();
        if (result.isSuccess()) {
            view.onPhoneEdited();
        } else {
            view.showInvalidOtpError();
        }
    }

    /**
     * Only logout results (marked selected) are handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileStateResult result) {
        // Unselected results are ignored completely, so they neither dismiss the loading nor reach
        // the view.
        if (result.getSelected()) {
            view.dismissLoading();
            if (result.isSuccess()) {
                view.onSaveStarted();
            } else {
                view.onSaveFinished();
            }
        }
    }

    /**
     * Known codes: 802 phone already used, 805 invalid age; any other shows the generic error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult codeResult) {
        view.dismissLoading();
        Integer code = codeResult.getCode();
        // The null check comes before the comparison because comparing an Integer to 802 unboxes
        // it, which would throw on null. For example, 805 shows the invalid age error, while 500
        // or null shows the generic error.
        if (code != null && code == 802) {
            view.showPhoneAlreadyUsedError();
        } else if (code != null && code == 805) {
            view.showInvalidAgeError();
        } else {
            view.showGenericError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent errorEvent) {
        // The only handler that ignores its event's content: any ErrorEvent shows the server
        // error, whatever action was running.
        view.dismissLoading();
        view.showServerError();
    }
}
