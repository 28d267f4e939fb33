/*
 * Carries a millisecond time and a boolean flag into registration; RegisterPresenter copies them
 * into the birth timestamp and the agreed-terms value.
 */
package unnamed;

public class RegisterExtras {
    private long timeMillis;
    private Boolean marketingOptIn;

    public RegisterExtras(long timeMillis, boolean marketingOptIn) {
        this.timeMillis = timeMillis;
        this.marketingOptIn = marketingOptIn;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public Boolean getMarketingOptIn() {
        return marketingOptIn;
    }
}
