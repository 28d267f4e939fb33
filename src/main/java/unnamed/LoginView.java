package unnamed;

/**
 * Login screen, driven by LoginPresenter from its main-thread handlers.
 */
public interface LoginView {

    void showCredentialsError();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showEmailNotFoundError();

    void showForgotPasswordSuccess();

    void showTermsDialog();

    void onLoginSuccess();

    void showServerError();

    void showEmailError();

    void showPasswordError();

    void showServerConnectionError();

    /**
     * Both fields passed validation: the screen sends the login.
     */
    void doLogin();
}
