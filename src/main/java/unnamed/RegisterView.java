/*
 * Callbacks the registration logic calls on the screen: error messages for the form and the
 * server, a loading show and hide pair, a success step, the legal page, and the Facebook sign-up
 * steps such as prefilling email and name.
 */
package unnamed;

/**
 * Registration screen, driven by RegisterPresenter.
 */
public interface RegisterView {

    void showServerError();

    void showPhoneAlreadyUsedError();

    void showEmailAlreadyUsedError();

    void showEmailError();

    void showMandatoryFieldsError();

    void showPasswordError();

    void showLoading();

    void hideLoading();

    void showFacebookNoEmailError();

    /**
     * Opens the legal page at url.
     */
    void showTerms(String url);

    void showInvalidAgeError();

    void showSuccess();

    void disableFacebookRegistration();

    void fillFacebookData(String email, String name);

    void showFacebookSuccessDialog();

    void showConnectionError();
}
