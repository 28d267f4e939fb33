// Stand-in for OneTrust's OTPublishersSDK (consent management), which no registry serves. Plain:
// the preference centre is the stand-in's own screen (PreferenceCenterActivity), and each group's
// status is what the user last chose there, kept in the app's preferences.
package com.onetrust.otpublisherssdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class OTPublishersSDK {

    /** Status of a consent group for which the user has made no choice. */
    static final int CONSENT_NOT_GIVEN = -1;

    private final Context context;

    public OTPublishersSDK(Context context) {
        this.context = context;
    }

    public void initializeOneTrustPublishersSDK(String url, String appId) {
    }

    public Intent loadPreferenceCenter(boolean showAllVendors) {
        return new Intent(context, PreferenceCenterActivity.class);
    }

    /** 1 for a group the user accepted, 0 for one refused, -1 before any choice. */
    public int getConsentStatusForGroupId(String groupId) {
        return statuses(context).getInt(groupId, CONSENT_NOT_GIVEN);
    }

    static SharedPreferences statuses(Context context) {
        return context.getSharedPreferences("com.onetrust.otpublisherssdk.consent", Context.MODE_PRIVATE);
    }
}
