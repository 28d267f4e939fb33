package unnamed;

/**
 * The optional part of a registration; left empty when the user skips it.
 */
public class OptionalRegistration {

    private long phone;
    private Boolean termsAccepted;

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public Boolean getTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(Boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }
}
