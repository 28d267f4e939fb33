/*
 * Static helpers that send events and page paths to an external tracking SDK; the private
 * constructor blocks instances. Events carry the profile id as userIdentifier, or an empty string
 * when there is none. The alias methods at the end only forward.
 */
package unnamed;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.TrackingEventFactory;
import com.daltetra.mcmsdk.utils.Log;

import org.json.JSONObject;

public class TrackingEvents {

    private TrackingEvents() {
        /*constructor*/
    }

    public static void trackEvent(Context context, String category, String action, String label) {
        try {
            // A new repository is made on each call, and loadProfile may be called up to three
            // times within one event.
            UserProfileRepository repository = new UserProfileRepository();

            String userIdentifier = "";
            if (repository.loadProfile() != null && !AppUtils.isNullOrEmpty(repository.loadProfile().getProfileId())) {
                userIdentifier = String.valueOf(repository.loadProfile().getProfileId());
            }


            JSONObject jsonObj = null;
            // If any of the three values is null, nothing is sent and nothing is logged.
            if (category != null && action != null && label != null) {
                jsonObj = new JSONObject();
                jsonObj.put("userIdentifier", userIdentifier);
                TrackingEventFactory.initWithName(category, action, label, jsonObj, context).execute();
            }

        } catch (Exception e) {
            // Any failure, from the repository, JSON or SDK, is only logged and never rethrown.
            // That is why AnalyticsTrackerImpl.trackTypedEvent still reaches Firebase and Google
            // afterwards.
            Log.e(e.getMessage());
        }

    }

    public static void trackPage(Context context, String uri) {
        // Skips sending when context is null or AppUtils.isNullOrEmpty(uri) holds. Paths built by
        // trackPageView always contain two "/" separators, so they are never empty.
        if (context != null && !AppUtils.isNullOrEmpty(uri)) {
            TrackingEventFactory.initWithPage(uri, context).execute();
        }
    }

    /*
     * The same calls under the names other screens use.
     */

    public static void logEvent(Context context, String category, String action, String label) {
        trackEvent(context, category, action, label);
    }

    public static void logScreen(Context context, String uri) {
        trackPage(context, uri);
    }

    public static void trackScreen(Context context, String uri) {
        trackPage(context, uri);
    }


}
