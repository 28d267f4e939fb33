package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

/**
 * Reads values from a {@link PlaybackState} passed as a plain object.
 */
public class PlaybackStateUtils {

    /**
     * The argument must be a PlaybackState. Anything else throws ClassCastException, and null
     * throws NullPointerException.
     */
    public static Bundle getExtras5(Object playbackStateObj) {
        return ((PlaybackState) playbackStateObj).getExtras();
    }

    private PlaybackStateUtils() {
    }
}
