/*
 * Static helpers that accept platform media-session objects typed as Object and cast them to
 * MediaSession.Token or MediaSession.QueueItem; private constructors block instantiation.
 */
package unnamed;

import android.media.session.MediaSession;

public class MediaSessionCompat2 {

    /**
     * Returns the same object unchanged when it is a MediaSession.Token; null or any other type
     * throws IllegalArgumentException.
     */
    public static Object validateToken(Object token) {
        if (!(token instanceof MediaSession.Token)) {
            throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
        }
        return token;
    }

    public static class QueueItemCompat {

        public static Object getDescription4(Object queueItem) {
            return ((MediaSession.QueueItem) queueItem).getDescription();
        }

        public static long getQueueId2(Object queueItem) {
            return ((MediaSession.QueueItem) queueItem).getQueueId();
        }

        private QueueItemCompat() {
        }
    }

    private MediaSessionCompat2() {
    }
}
