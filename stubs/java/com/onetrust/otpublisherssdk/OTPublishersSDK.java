// Stand-in for OneTrust's OTPublishersSDK (consent management), which no registry serves. Plain:
// it answers as on a first run where the user has given no consent yet.
package com.onetrust.otpublisherssdk;

import android.content.Context;
import android.content.Intent;

public class OTPublishersSDK {

    /** Status of a consent group for which the user has made no choice. */
    private static final int CONSENT_NOT_GIVEN = -1;

    private final Context context;

    public OTPublishersSDK(Context context) {
        this.context = context;
    }

    public void initializeOneTrustPublishersSDK(String url, String appId) {
    }

    /**
     * The preference centre screen itself is not part of the stand-in: the intent names it by
     * action only.
     */
    public Intent loadPreferenceCenter(boolean showAllVendors) {
        return new Intent("com.onetrust.otpublisherssdk.PREFERENCE_CENTER");
    }

    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_GIVEN;
    }
}
