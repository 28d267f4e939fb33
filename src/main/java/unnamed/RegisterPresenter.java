/*
 * Validates the registration form, submits registration and, on a successful result, submits a
 * login built from the returned data. All answers arrive as bus events handled on the main thread.
 * userRegisterData lives across calls: onFacebookProfile may fill it first, and validateForm later
 * adds the form values, so Facebook-derived fields carry into the registration request. The view
 * must be set and the bus registered before register is called. Error codes from the server map to
 * specific view errors.
 */
package unnamed;

import com.facebook.login.LoginManager;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.data.UserRegisterData;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RegisterPresenter {
    private UserRegisterData userRegisterData;
    private InteractorScheduler interactorExecutor;
    private RegisterInteractor registerInteractor;
    private LoginInteractor loginInteractor;
    private BusRegistry eventBus;
    private RegisterView view;
    private ConfigPreference stringProvider;

    @Inject
    public RegisterPresenter(BusRegistry eventBus,
                             InteractorScheduler interactorExecutor,
                             RegisterInteractor registerInteractor,
                             LoginInteractor loginInteractor,
                             ConfigPreference stringProvider){
        this.eventBus = eventBus;
        this.interactorExecutor = interactorExecutor;
        this.registerInteractor = registerInteractor;
        this.loginInteractor = loginInteractor;
        this.stringProvider = stringProvider;
    }

    public void setView(RegisterView view) {
        this.view = view;
    }

    /**
     * Nothing is submitted when validation fails, because the failing check has already informed
     * the view. applyRegisterExtras must follow validateForm, since only a passing validation
     * guarantees userRegisterData exists; extras must be non-null.
     */
    public void register(RegisterFormData fields, RegisterExtras extras) {
        if(validateForm(fields)) {
            view.showLoading();
            applyRegisterExtras(extras);
            registerInteractor.setUserRegisterData(this.userRegisterData);
            interactorExecutor.submitAll(new BusInteractor[]{registerInteractor});
        }
    }

    /**
     * Checks run in order: name, email, password. Only the first failure is reported. Form
     * values are copied in only when every check passes.
     */
    private boolean validateForm(RegisterFormData fields) {
        if(fields.isTermsMissing()) {
            view.showMandatoryFieldsError();
            return false;
        }
        if(!fields.isEmailValid()) {
            view.showEmailError();
            return false;
        }
        // The password check is skipped only when a first name is held, which onFacebookProfile
        // sets: Facebook registration asks for no password.
        if(!fields.isMarketingOptIn() && !isEmailPresent()) {
            view.showPasswordError();
            return false;
        }
        // The data object is created here or in onFacebookProfile and then reused. The four form
        // values below overwrite earlier ones, while fields such as first and last name set by
        // onFacebookProfile stay.
        if(userRegisterData == null){
            userRegisterData = new UserRegisterData();
        }
        userRegisterData.setPassword(fields.getPassword());
        userRegisterData.setEmail(fields.getEmail());
        userRegisterData.setPhone(fields.getPhone());
        userRegisterData.setZipCode(fields.getZipCode());
        return true;
    }

    private boolean isEmailPresent() {
        return userRegisterData != null && userRegisterData.getFirstName() != null;
    }

    private void applyRegisterExtras(RegisterExtras extras) {
        // Always runs after validateForm, so userRegisterData is non-null here.
        userRegisterData.setBirthTimestamp(extras.getTimeMillis());
        userRegisterData.setAgreedTerms(extras.getMarketingOptIn());
    }

    /**
     * The JSON email is stored with setPassword, the name with setEmail and the id with
     * setLastName, and the email and name also go to the view. JSONObject.getString throws when a
     * key is missing, so that case ends in the no-email error and an SDK logout. Values set before
     * the missing key stay: with no "name", the password already holds the email.
     */
    public void onFacebookProfile(JSONObject object, String firstName) {
        if(userRegisterData == null) {
            userRegisterData = new UserRegisterData();
        }
        try {
            String email = object.getString("email");
            userRegisterData.setPassword(email);
            String name = object.getString("name");
            userRegisterData.setEmail(name);
            userRegisterData.setLastName(object.getString("id"));
            userRegisterData.setAge(0);
            userRegisterData.setFirstName(firstName);
            view.disableFacebookRegistration();
            view.fillFacebookData(email, name);
            view.showFacebookSuccessDialog();
        } catch (Exception e) {
            view.showFacebookNoEmailError();
            LoginManager.getInstance().logOut();
        }
    }

    public void registerBus() {
        // The isRegistered check keeps repeated calls from registering twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregisterBus() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileStateResult stateUserEvent) {
        // Both outcomes hide loading; only the success flag decides between showSuccess and
        // showServerError.
        if (stateUserEvent.isSuccess()) {
            view.hideLoading();
            view.showSuccess();
        } else {
            view.hideLoading();
            view.showServerError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserRegisterResult event) {
        // A failed result does nothing here, so loading stays visible unless another event hides
        // it. A success copies fields of the returned data into a new login data object and
        // submits the login interactor.
        if (event.isSuccess()) {
            UserRegisterData userRegisterData = event.getData();
            UserLoginData userLoginData = new UserLoginData();
            userLoginData.setEmail(userRegisterData.getPhone());
            userLoginData.setUserId(userRegisterData.getAge());
            userLoginData.setRefreshToken(userRegisterData.getPassword());
            userLoginData.setFirstName(userRegisterData.getFirstName());
            userLoginData.setAccessToken(userRegisterData.getEmail());
            userLoginData.setLastName(userRegisterData.getLastName());
            userLoginData.setRestaurants(userRegisterData.getRestaurants());

            loginInteractor.setUserLoginData(userLoginData);
            interactorExecutor.submitAll(new BusInteractor[]{loginInteractor});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent usrEvent) {
        view.hideLoading();
        view.showConnectionError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult result) {
        view.hideLoading();
        // A null code shows the server error. Codes 800, 802 and 805 map to the mandatory-fields,
        // invalid-age and email-in-use errors, and any other code, such as 801, falls to the
        // server error.
        if(result.getCode() == null) {
            view.showServerError();
            return;
        }
        switch (result.getCode()) {
            case 800: view.showMandatoryFieldsError();break;
            case 802: view.showInvalidAgeError();break;
            case 805: view.showEmailAlreadyUsedError();break;
            default: view.showServerError();
        }
    }

    private void showError(String message){
        view.showTerms(message);
    }

    /**
     * Each of the three public methods loads the config and passes one of its values to
     * view.showTerms through showError.
     */
    public void showTermsError() {
        showError(stringProvider.load().getPrivacyUrl());
    }

    public void showPrivacyError() {
        showError(stringProvider.load().getCountryCode());
    }

    public void showMarketingError() {
        showError(stringProvider.load().getTermsUrl());
    }
}
