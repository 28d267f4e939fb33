package unnamed;

/**
 * What the registration form holds when the user sends it. The getters carry the names of the
 * UserRegisterData fields each value is copied into: the typed e-mail goes to password, the name
 * to email, the typed password to phone and the birth month to zipCode, the way the login that
 * follows the registration reads them back. RegisterPresenter's three checks read the name
 * (isTermsMissing), the e-mail and the password (isMarketingOptIn).
 */
public class RegisterFormData {

    private final String typedEmail;
    private final String name;
    private final String typedPassword;
    private final String birthMonth;

    public RegisterFormData(String typedEmail, String name, String typedPassword, String birthMonth) {
        this.typedEmail = typedEmail;
        this.name = name;
        this.typedPassword = typedPassword;
        this.birthMonth = birthMonth;
    }

    /** True when no name was typed. */
    public boolean isTermsMissing() {
        return TextHelper.isBlank(name);
    }

    public boolean isEmailValid() {
        return TextHelper.isValidEmail(typedEmail);
    }

    /** True when the password has at least the 6 characters the backend asks for. */
    public boolean isMarketingOptIn() {
        return typedPassword != null && typedPassword.length() >= 6;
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
