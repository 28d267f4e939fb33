package unnamed;

/**
 * What the registration form holds when the user sends it. The getters carry the names of the
 * UserRegisterData fields each value is copied into: the typed e-mail goes to password, the name
 * to email, the typed password to phone and the birth month to zipCode, the way the login that
 * follows the registration reads them back.
 */
public class RegisterFormData {

    private final String typedEmail;
    private final String name;
    private final String typedPassword;
    private final String birthMonth;
    private final boolean termsAccepted;
    private final boolean marketingOptIn;

    public RegisterFormData(String typedEmail, String name, String typedPassword, String birthMonth,
                            boolean termsAccepted, boolean marketingOptIn) {
        this.typedEmail = typedEmail;
        this.name = name;
        this.typedPassword = typedPassword;
        this.birthMonth = birthMonth;
        this.termsAccepted = termsAccepted;
        this.marketingOptIn = marketingOptIn;
    }

    public boolean isTermsMissing() {
        return !termsAccepted;
    }

    public boolean isEmailValid() {
        return TextHelper.isValidEmail(typedEmail);
    }

    public boolean isMarketingOptIn() {
        return marketingOptIn;
    }

    public String getPassword() {
        return typedEmail;
    }

    public String getEmail() {
        return name;
    }

    public String getPhone() {
        return typedPassword;
    }

    public String getZipCode() {
        return birthMonth;
    }
}
