/*
 * Starts a plain-text send intent built with ShareCompat, carrying the message for whichever app
 * the user picks.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ShareCompat;

public class ShareUtils {
    public static void shareText(Activity activity, String message) {
        activity.startActivity(ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText((CharSequence) message)
                .getIntent());
    }
}
