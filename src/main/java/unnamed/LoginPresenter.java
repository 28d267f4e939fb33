/*
 * Drives the login screen: login, password-reset and accept-terms requests are handed to
 * interactors on the scheduler, and their outcomes return as bus events handled on the main
 * thread, which hide the loading dialog and choose the view's reaction. attachView must run before
 * any request or event, since every path uses the view, and start must run for the handlers to
 * receive anything. A successful login also submits, as a favourite, the restaurant saved while
 * logged out.
 */
package unnamed;

import android.util.Log;

import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.domain.interactor.AcceptTermsInteractor;
import com.ralnotra.android.domain.interactor.ForgotPasswordInteractor;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.SetFavoriteInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter {

    private BusRegistry bus;
    private InteractorScheduler executor;
    private LoginView view;
    private LoginInteractor loginInteractor;
    private SetFavoriteInteractor setFavoriteInteractor;
    private ForgotPasswordInteractor forgotPasswordInteractor;
    private AcceptTermsInteractor acceptTermsInteractor;
    private NotLoggedRestaurantPreference restaurantDataProvider;
    private UserProfileRepository session;

    @Inject
    public LoginPresenter(BusRegistry bus, InteractorScheduler executor, LoginInteractor loginInteractor,
                          NotLoggedRestaurantPreference restaurantDataProvider,
                          SetFavoriteInteractor setFavoriteInteractor,
                          ForgotPasswordInteractor forgotPasswordInteractor,
                          AcceptTermsInteractor acceptTermsInteractor, UserProfileRepository session) {
        this.bus = bus;
        this.executor = executor;
        this.loginInteractor = loginInteractor;
        this.restaurantDataProvider = restaurantDataProvider;
        this.setFavoriteInteractor = setFavoriteInteractor;
        this.acceptTermsInteractor = acceptTermsInteractor;
        this.forgotPasswordInteractor = forgotPasswordInteractor;
        this.session = session;
    }

    /**
     * Stores the view that every other method and handler calls; it is never checked for null.
     */
    public void attachView(LoginView loginView) {
        view = loginView;
    }

    public void login(UserLoginData userData) {
        view.showLoadingDialog();
        loginInteractor.setUserLoginData(userData);
        // The outcome comes back through the bus as a UserProfileStateResult, StringIntegerResult
        // or ErrorEvent, and each of those handlers hides the loading dialog shown above.
        executor.submit(true, loginInteractor);
    }

    public void forgotPassword(String email) {
        view.showLoadingDialog();
        forgotPasswordInteractor.setEmail(email);
        executor.submitAll(forgotPasswordInteractor);
    }

    /**
     * Unlike login and forgotPassword, shows no loading dialog before submitting.
     */
    public void acceptTerms(UserLoginData userData) {
        acceptTermsInteractor.setUserLoginData(userData);
        executor.submit(true, acceptTermsInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentResult favoriteResult) {
        if (favoriteResult.isFavoriteAdded()) {
            Log.e("setrestaurant", "login restaurant favorite");
        }
    }

    /**
     * Runs for every login outcome. Only on success is the saved restaurant read, and the
     * favourite request goes out only when one is assigned, before the view hears of the success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileStateResult stateResult) {
        view.hideLoadingDialog();
        if (stateResult.isSuccess()) {
            // Save novel restaurant into backend
            RestaurantData restaurantData = restaurantDataProvider.load();
            if (!restaurantData.isUnassigned()) {
                setFavoriteInteractor.setId(restaurantData.getRestaurantIdText());
                executor.submitAll(setFavoriteInteractor);
            }
            view.onLoginSuccess();
        }
    }

    /**
     * A zero value means the reset request succeeded; any other value only hides the dialog and
     * shows no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegerEvent integerEvent) {
        view.hideLoadingDialog();
        if (integerEvent.isZero()) {
            view.showForgotPasswordSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringIntegerResult codeResult) {
        view.hideLoadingDialog();
        // A missing code and 809 both map to the unknown error. Known codes: 700 wrong
        // credentials, 806 no account with that e-mail, 810 unverified.
        if ((codeResult.getCode() == null) || codeResult.getCode() == 809) {
            view.showServerError();
        } else {
            // Example: code 810 reaches showTermsDialog, from which acceptTerms can later be
            // called; any code not listed falls to the generic server error.
            switch (codeResult.getCode()) {
                case 700:
                    view.showCredentialsError();
                    break;
                case 806:
                    view.showEmailNotFoundError();
                    break;
                case 810:
                    view.showTermsDialog();
                    break;
                default:
                    view.showServerError();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent errorEvent) {
        view.hideLoadingDialog();
        view.showServerConnectionError();
    }

    public void start() {
        // The check keeps a second start call from registering this subscriber twice.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    public void stop() {
        bus.unregister(this);
    }

    /**
     * Both checks always run, so an invalid email and an empty password show both errors at once,
     * and doLogin is called only when neither failed. A null password throws at isEmpty. Example:
     * an email that passes TextHelper with "" as password gives showPasswordError and no doLogin.
     */
    public void validateFields(String email, String password) {
        boolean formError = false;

        if (!TextHelper.isValidEmail(email)) {
            formError = true;
            view.showEmailError();
        }

        if (password.isEmpty()) {
            formError = true;
            view.showPasswordError();
        }

        if (!formError) {
            view.doLogin();
        }
    }
}
