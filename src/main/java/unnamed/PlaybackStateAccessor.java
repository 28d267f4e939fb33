/*
 * Static accessors that read android.media.session.PlaybackState and its CustomAction through
 * Object-typed parameters, so callers can hold these framework objects without naming their types.
 * Each method casts its argument and returns the matching getter. Another type throws
 * ClassCastException, and null throws NullPointerException. Private constructors prevent
 * instantiation.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateAccessor {

    public static int getState(Object state) {
        return ((PlaybackState) state).getState();
    }

    public static long getPosition(Object state) {
        // The position is the value as of getLastPositionUpdateTime; it is not advanced here by
        // elapsed time or playback speed.
        return ((PlaybackState) state).getPosition();
    }

    public static long getBufferedPosition(Object state) {
        return ((PlaybackState) state).getBufferedPosition();
    }

    public static float getPlaybackSpeed(Object state) {
        return ((PlaybackState) state).getPlaybackSpeed();
    }

    public static long getActions(Object state) {
        return ((PlaybackState) state).getActions();
    }

    public static CharSequence getErrorMessage(Object state) {
        return ((PlaybackState) state).getErrorMessage();
    }

    public static long getLastPositionUpdateTime(Object state) {
        return ((PlaybackState) state).getLastPositionUpdateTime();
    }

    public static List<Object> getCustomActions(Object state) {
        // The raw cast presents the List of CustomAction as a List of Object without building a
        // new list; its elements can be read with CustomActionAccessor.
        return (List) ((PlaybackState) state).getCustomActions();
    }

    public static long getActiveQueueItemId(Object state) {
        return ((PlaybackState) state).getActiveQueueItemId();
    }

    private PlaybackStateAccessor() {
    }

    public static final class CustomActionAccessor {

        public static String getAction(Object action) {
            return ((PlaybackState.CustomAction) action).getAction();
        }

        public static CharSequence getName(Object action) {
            return ((PlaybackState.CustomAction) action).getName();
        }

        public static int getIcon(Object action) {
            // Returns a drawable resource id, not a drawable.
            return ((PlaybackState.CustomAction) action).getIcon();
        }

        public static Bundle getExtras(Object action) {
            return ((PlaybackState.CustomAction) action).getExtras();
        }

        private CustomActionAccessor() {
        }

    }

}
