/*
 * Adapts the platform MediaBrowser subscription callback to the ChildrenResultListener interface.
 * create wraps a listener in ChildrenCallbackWrapper and returns it as Object; the wrapper
 * forwards loaded children and errors to the listener after ensureClassLoader prepares the options
 * Bundle.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaChildren {

    // constructors
    private MediaChildren() {
    }

    // factories
    public static Object create(ChildrenResultListener callback) {
        return new ChildrenCallbackWrapper<ChildrenResultListener>(callback);
    }

    public interface ChildrenResultListener {
        public void onChildrenLoaded(String parentId, List<?> children, Bundle options);
        public void onChildrenError(String parentId, Bundle options);
    }

    static class ChildrenCallbackWrapper<T extends ChildrenResultListener> extends MediaBrowser.SubscriptionCallback {

        protected final T callback;

        ChildrenCallbackWrapper(T callback) {
            this.callback = callback;
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
            // Runs before the listener sees options, so Parcelable extras in the Bundle unpack
            // with a usable class loader.
            MediaSessionCompat.ensureClassLoader(options);
            // Children reach the listener as List<?>, still holding MediaBrowser.MediaItem
            // objects.
            callback.onChildrenLoaded(parentId, children, options);
        }

        @Override
        public void onError(String parentId, Bundle options) {
            MediaSessionCompat.ensureClassLoader(options);
            callback.onChildrenError(parentId, options);
        }
    }
}
