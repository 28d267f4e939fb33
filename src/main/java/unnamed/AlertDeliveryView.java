/*
 * Declares the calls through which a presenter reads the form's checks and consent boxes and
 * switches the screen between logged-in and guest layouts, field errors and thank-you or
 * not-accepted dialogs. The boolean methods are questions the view answers from its own state;
 * nothing here fixes the rules behind them.
 */
package unnamed;

/**
 * The delivery-alert form as AlertDeliveryUnloggedPresenter drives it: validity checks in the
 * presenter's order, the error and thanks messages, and the logged/guest states.
 */
public interface AlertDeliveryView {

    /**
     * Address checks that the presenter asks in turn, each with a matching show…Error call below.
     */
    boolean isStreetValid();

    boolean isCityValid();

    boolean isZipCodeValid();

    boolean isCountryValid();

    void showInvalidEmailError();

    void showStreetError();

    void showCityError();

    void showZipCodeError();

    void showCountryError();

    void showError();

    void showLoggedSuccess();

    void showGuestSuccess();

    void showDeliveryAlertActive();

    void setEmail(String email);

    void showLoggedEmail();

    void showLoggedOptions();

    void showGuestEmail();

    void showGuestFields();

    void showGuestOptions();

    void showEmailError();

    void showDefaultError();

    void showLoggedThanksDialog();

    void showNoLoggedThanksDialog();

    void showTermsNotAcceptedDialog();

    void showCookiesNotAcceptedDialog();

    void showPolicyNotAcceptedDialog();

    void showCommercialNotAcceptedDialog();

    void hideBusinessCommunications();

    void hideTermsAndConditions();

    void showBusinessCommunications();

    void showTermsAndConditions();

    /**
     * Consent answers as the user left them on screen; each pairs with a not-accepted dialog.
     */
    boolean isBusinessCommunicationsAccepted();

    boolean isTermsAccepted();

    boolean isPrivacyAccepted();

    boolean isCookiesAccepted();

    /**
     * Lets the presenter lock or unlock the email field.
     */
    void disableEmailEdition();

    void enableEmailEdition();
}
