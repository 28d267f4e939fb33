/*
 * Adapts MediaBrowser.ItemCallback to ItemResultListener, handing a loaded item to the listener as
 * a Parcel rather than a MediaItem and forwarding failures by item id.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Parcel;

public class MediaItemCallbacks {

    // constructors
    private MediaItemCallbacks() {
    }

    // factories
    public static Object create(ItemResultListener callback) {
        return new ItemCallbackWrapper<ItemResultListener>(callback);
    }

    public interface ItemResultListener {
        void onItemLoaded2(Parcel item);
        void onItemFailed(String itemId);
    }

    static class ItemCallbackWrapper<T extends ItemResultListener> extends MediaBrowser.ItemCallback {

        protected final T listener;

        public ItemCallbackWrapper(T listener) {
            this.listener = listener;
        }

        @Override
        public void onItemLoaded(MediaBrowser.MediaItem mediaItem) {
            // A null item is passed on as a null Parcel, so listeners must handle null.
            if (mediaItem == null) {
                listener.onItemLoaded2(null);
            } else {
                // The pooled Parcel is filled but neither rewound nor recycled here; the listener
                // owns it and must call setDataPosition(0) before reading.
                Parcel p = Parcel.obtain();
                mediaItem.writeToParcel(p, 0);
                listener.onItemLoaded2(p);
            }
        }

        @Override
        public void onError(String itemId) {
            listener.onItemFailed(itemId);
        }
    }
}
