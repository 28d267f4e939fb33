/*
 * Backs the profile editing screen: loading, saving and restaurant lookup are submitted as
 * interactors, and their results return as main-thread bus events that update the view. Two flags
 * carry state between calls: profileRequested lets profile results through only after loadProfile,
 * and updateSucceeded records a successful save for showUpdateResult. A loaded profile triggers a
 * restaurant query built from its default restaurant, whose results go to the view one by one.
 * attachView and start must run before requests, as every handler uses the view.
 */
package unnamed;

import com.ralnotra.android.data.Filter;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDataPresenter {

    private BusRegistry bus;
    private InteractorScheduler executor;
    private GetProfileInteractor getProfileInteractor;
    private UpdateProfileInteractor updateProfileInteractor;
    private MyDataView view;
    private UserProfileRepository session;
    private LoginInteractor loginInteractor;
    private RestaurantDataInteractor restaurantInteractor;
    private ConfigPreference configRepository;

    /**
     * Stays false until loadProfile runs, so profile results posted before this screen asked for
     * one are ignored.
     */
    private boolean profileRequested = false;
    /**
     * Set only by a successful save and never reset, so one success makes every later
     * showUpdateResult finish with a result.
     */
    private boolean updateSucceeded = false;

    @Inject
    public MyDataPresenter(BusRegistry bus, InteractorScheduler executor, LoginInteractor loginInteractor,
                           GetProfileInteractor getProfileInteractor, UpdateProfileInteractor updateProfileInteractor,
                           UserProfileRepository session, RestaurantDataInteractor restaurantInteractor,
                           ConfigPreference configRepository) {
        this.bus = bus;
        this.executor = executor;
        this.loginInteractor = loginInteractor;
        this.getProfileInteractor = getProfileInteractor;
        this.updateProfileInteractor = updateProfileInteractor;
        this.session = session;
        this.restaurantInteractor = restaurantInteractor;
        this.configRepository = configRepository;
    }

    public void attachView(MyDataView myDataView) {
        view = myDataView;
    }

    public void updateProfile(UserProfileData profile) {
        view.showLoadingDialog();
        updateProfileInteractor.setUserProfileData(profile);
        executor.submitAll(updateProfileInteractor);
    }

    public void loadProfile() {
        profileRequested = true;
        executor.submitAll(getProfileInteractor);
    }

    /**
     * Called only from the profile handler once a profile has loaded; a null default restaurant on
     * the profile throws NullPointerException here.
     */
    private void applyFilter(UserProfileData profileData) {
        Filter filter = createFilter(profileData.getDefaultRestaurant().getName());
        restaurantInteractor.setFilter(filter);
        executor.submitAll(restaurantInteractor);
    }

    public void start() {
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    public void stop() {
        // The check makes stop a no-op when this presenter was never registered.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult codeResult) {
        view.dismissLoadingDialog();

        if (codeResult.getCode() == null) {
            view.showUnknownError();
        } else {
            // Example: 802 shows the phone-in-use error and 805 the age error; null and every
            // other code show the unknown error.
            switch (codeResult.getCode()) {
                case 802:
                    view.showPhoneAlreadyUsedError();
                    break;
                case 805:
                    view.showInvalidAgeError();
                    break;
                default:
                    view.dismissLoadingDialog();
                    view.showUnknownError();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent errorEvent) {
        view.dismissLoadingDialog();
        view.showConnectionError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileResult profile) {
        // Needs both the request flag and a non-null profile; the view is updated before the
        // restaurant query is submitted.
        if (profileRequested && profile.getProfile() != null) {
            view.onProfileLoaded(profile.getProfile());
            applyFilter(profile.getProfile());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestaurantListResult restaurantList) {
        // The raw List cast treats every element of getData() as RestaurantData;
        // onRestaurantSelected runs once per element, and an empty list calls nothing.
        for (RestaurantData restaurant : (List<RestaurantData>) (List) restaurantList.getData()) {
            view.onRestaurantSelected(restaurant);
        }
    }

    /**
     * The given value becomes the filter's maximum result count; nothing else on the Filter is
     * set.
     */
    private Filter createFilter(int restaurantId) {
        Filter filter = new Filter();

        filter.setMaxResults(restaurantId);

        return filter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileIndexResult result) {
        view.dismissLoadingDialog();
        // A success flag with a null profile still counts as a failure and shows the network
        // error.
        if (result.isSuccess() && result.getProfile() != null) {
            updateSucceeded = true;
            view.onProfileSaved(result.getProfile());
        } else {
            view.showNetworkError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileStateResult stateResult) {
        // Only results with getSelected() true are handled; any other leaves the dialog and the
        // view untouched.
        if(stateResult.getSelected()) {
            view.dismissLoadingDialog();
            if (stateResult.isSuccess()) {
                view.navigateHomeAfterLogout();
            } else {
                view.showServerError();
            }
        }
    }

    /**
     * Each of the three text loaders passes its config value through here to showTermsPage.
     */
    private void showError(String link) {
        view.showTermsPage(link);
    }

    public void loadPrivacyText() {
        showError(configRepository.load().getPrivacyUrl());
    }

    public void loadTermsText() {
        showError(configRepository.load().getTermsUrl());
    }

    /**
     * Passes the config's country-code field, which SplashPresenter.parseConfig fills from the
     * urlCookies key, to showTermsPage.
     */
    public void loadCookiesText() {
        showError(configRepository.load().getCountryCode());
    }

    /**
     * Both checks always run, so two empty fields report both errors; onSaveChanges is called only
     * when both are non-empty. Null arguments throw at isEmpty.
     */
    public void validateFields(String name, String birthPlace) {
        boolean formError = false;

        // Name
        if (name.isEmpty()) {
            formError = true;
            view.onNameError();
        }

        // Birthplace
        if (birthPlace.isEmpty()) {
            formError = true;
            view.onBirthdayError();
        }

        if (!formError) {
            view.onSaveChanges();
        }
    }

    /**
     * Example: after any successful save the view finishes with a result; if no save succeeded
     * during this presenter's life, the screen just closes.
     */
    public void showUpdateResult() {
        if (updateSucceeded) {
            view.finishWithResult();
        } else {
            view.closeScreen();
        }
    }
}
