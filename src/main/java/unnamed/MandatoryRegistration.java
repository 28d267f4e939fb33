/*
 * Holds the required values of one registration, fixed once built: all six fields are final, and
 * the getters only read them back, so a changed value needs a new instance.
 */
package unnamed;

/**
 * The required part of a registration: name, password, the three legal acceptances and the birth
 * date ("yyyy-MM").
 */
public class MandatoryRegistration {

    private final String name;
    private final String password;
    private final boolean termsAccepted;
    private final boolean privacyAccepted;
    private final boolean cookiesAccepted;
    private final String birthday;

    /**
     * Keeps each argument as given with no check, so a null name or password, or a birthday in
     * another format, is stored and returned unchanged.
     */
    public MandatoryRegistration(String name, String password, boolean termsAccepted, boolean privacyAccepted,
                                 boolean cookiesAccepted, String birthday) {
        this.name = name;
        this.password = password;
        this.termsAccepted = termsAccepted;
        this.privacyAccepted = privacyAccepted;
        this.cookiesAccepted = cookiesAccepted;
        this.birthday = birthday;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public boolean isCookiesAccepted() {
        return cookiesAccepted;
    }

    public String getBirthday() {
        return birthday;
    }
}
