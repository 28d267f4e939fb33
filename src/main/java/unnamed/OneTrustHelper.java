/*
 * Opens the OneTrust preference center and reports which consent groups are granted. Each call
 * builds a fresh OTPublishersSDK from the given context, so no SDK instance is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.onetrust.otpublisherssdk.OTPublishersSDK;

import java.util.ArrayList;
import java.util.List;

public class OneTrustHelper {

    private static final String URL = "https://cdn.cookielaw.org/scripttemplates/otSDKStub.js";
    private static final String APP_ID = "ONETRUST_APP_ID_PLACEHOLDER";

    private static final String[] CONSENT_GROUP_IDS = new String[] {
            "C0001", "C0002", "C0003", "C0004", "C0005"
    };

    public void openPreferenceCenter(Activity activity) {
        // Initializes with the script URL and app id before asking for the preference center
        // intent; the result comes back to the activity's onActivityResult with request code 1.
        createSdk(activity).initializeOneTrustPublishersSDK(URL, APP_ID);

        Intent intent = createSdk(activity).loadPreferenceCenter(false);
        activity.startActivityForResult(intent, 1);
    }

    public void openPreferenceCenterFull(Activity activity) {
        createSdk(activity).initializeOneTrustPublishersSDK(URL, APP_ID);
        Intent intent = createSdk(activity).loadPreferenceCenter(true);
        activity.startActivityForResult(intent, 1);
    }

    public String getConsentedGroups(Context context) {
        List<Character> consentedGroups = new ArrayList<>();
        for (String groupId : CONSENT_GROUP_IDS) {
            addIfConsented(context, groupId, consentedGroups);
        }
        // Returns the last character of each consented group id, comma-joined in array order; for
        // example, C0002 and C0004 give "2,4", and none gives "".
        return TextUtils.join(",", consentedGroups);
    }

    private void addIfConsented(Context context, String groupId, List<Character> consentedGroups) {
        OTPublishersSDK sdk = createSdk(context);
        // Only status 1 counts as consent; any other value leaves the group out.
        if (sdk.getConsentStatusForGroupId(groupId) == 1) {
            consentedGroups.add(groupId.charAt(groupId.length()-1));
        }
    }

    private OTPublishersSDK createSdk(Context context) {
        return new OTPublishersSDK(context);
    }

}
