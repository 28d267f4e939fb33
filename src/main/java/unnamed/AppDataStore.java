package unnamed;

import android.content.Context;

/**
 * App-wide state read by the presenters: whether the user has given cookie consent, as stored by
 * the consent manager.
 */
public class AppDataStore {

    private final Context context;
    private final OneTrustHelper oneTrustHelper = new OneTrustHelper();

    public AppDataStore(Context context) {
        this.context = context;
    }

    /**
     * True once at least one consent group has been accepted.
     */
    public boolean hasConsent() {
        return !oneTrustHelper.getConsentedGroups(context).isEmpty();
    }
}
