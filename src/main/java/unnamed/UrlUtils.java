package unnamed;

import android.util.Patterns;

/**
 * Link checks for texts that may carry a web address.
 */
public class UrlUtils {

    /**
     * True when text holds a web address.
     */
    public static boolean containsUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }
}
