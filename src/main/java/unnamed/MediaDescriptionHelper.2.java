package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * Helper for accessing features in {@link MediaDescription}.
 */
public class MediaDescriptionHelper {
    /**
     * The argument must be a MediaDescription, otherwise ClassCastException is thrown.
     */
    public static Uri getMediaUri(Object mediaDesc) {
        return ((MediaDescription) mediaDesc).getMediaUri();
    }

    private MediaDescriptionHelper() {}

    /**
     * Helper for a {@link MediaDescription.Builder} passed as an untyped object.
     */
    public static class BuilderHelper {
        /**
         * The builder must be a MediaDescription.Builder, otherwise ClassCastException is thrown.
         */
        public static void setMediaUri(Object builder, Uri mediaUri) {
            ((MediaDescription.Builder) builder).setMediaUri(mediaUri);
        }

        private BuilderHelper() {}
    }
}
