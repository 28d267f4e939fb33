/*
 * Wraps the framework MediaBrowser behind Object-typed handles. Callers create a connection
 * callback adapter, pass it with a service component to createMediaBrowser, and then connect, read
 * extras or the session token, and disconnect through the static helpers. The adapters forward
 * framework callbacks to the plain ConnectionCallback and SubscriptionCallback interfaces. Each
 * helper casts its Object argument, so passing anything else throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class MediaBrowserHelper {

    public static Object createConnectionCallback(ConnectionCallback callback) {
        return new ConnectionCallbackAdapter<>(callback);
    }

    public static Object createMediaBrowser(Context context, ComponentName serviceComponent, Object callback, Bundle rootHints) {
        // callback must be a MediaBrowser.ConnectionCallback, such as the adapter from
        // createConnectionCallback, or the cast fails before the browser is built.
        return new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback, rootHints);
    }

    public static void connect2(Object browser) {
        ((MediaBrowser) browser).connect();
    }

    public static void disconnect2(Object browser) {
        ((MediaBrowser) browser).disconnect();
    }

    public static Bundle getExtras2(Object browser) {
        return ((MediaBrowser) browser).getExtras();
    }

    /**
     * Holds the target callback and relays the three connection events one for one.
     */
    static class ConnectionCallbackAdapter<T extends ConnectionCallback> extends MediaBrowser.ConnectionCallback {
        protected final T callback;

        public ConnectionCallbackAdapter(T callback) {
            this.callback = callback;
        }

        @Override
        public void onConnected() {
            callback.onConnected2();
        }

        @Override
        public void onConnectionSuspended() {
            callback.onConnectionSuspended2();
        }

        @Override
        public void onConnectionFailed() {
            callback.onConnectionFailed2();
        }
    }

    public interface ConnectionCallback {

        void onConnected2();

        void onConnectionSuspended2();

        void onConnectionFailed2();
    }

    public interface SubscriptionCallback {
        void onError2(String parentId);

        void onChildrenLoaded2(String parentId, List<?> children);
    }

    static class SubscriptionCallbackAdapter<T extends SubscriptionCallback> extends MediaBrowser.SubscriptionCallback {
        protected final T callback;

        public SubscriptionCallbackAdapter(T callback) {
            this.callback = callback;
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
            // The MediaItem list is passed on as List<?>, and its elements can be read through
            // MediaItemHelper.
            callback.onChildrenLoaded2(parentId, children);
        }

        @Override
        public void onError(String parentId) {
            callback.onError2(parentId);
        }
    }

    public static Object createSubscriptionCallback(SubscriptionCallback callback) {
        return new SubscriptionCallbackAdapter<>(callback);
    }

    public static Object getSessionToken2(Object browser) {
        return ((MediaBrowser) browser).getSessionToken();
    }

    /**
     * Reads flags and description from items typed as Object, again by casting to MediaItem.
     */
    public static class MediaItemHelper {
        public static int getFlags2(Object item) {
            return ((MediaBrowser.MediaItem) item).getFlags();
        }

        public static Object getDescription2(Object item) {
            return ((MediaBrowser.MediaItem) item).getDescription();
        }

        private MediaItemHelper() {
        }
    }

    /**
     * Private constructor blocks instantiation, since the class has only static members.
     */
    private MediaBrowserHelper() {
    }
}
