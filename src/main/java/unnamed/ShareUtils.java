package unnamed;

import android.app.Activity;

public class ShareUtils {
    /**
     * Starts a share intent for message as plain text.
     */
    public static void shareText(Activity activity, String message) {
        activity.startActivity(iq.a_2.a(activity)
                .a("text/plain")
                .a((CharSequence) message)
                .a());
    }
}
