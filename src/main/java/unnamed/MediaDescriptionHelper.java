package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionHelper {
    /**
     * Every getter here casts its argument to MediaDescription, so any other object throws
     * ClassCastException, and a null argument throws NullPointerException on the method call.
     */
    public static String getMediaId(Object res) {
        return ((MediaDescription) res).getMediaId();
    }

    public static CharSequence getTitle(Object res) {
        return ((MediaDescription) res).getTitle();
    }

    public static CharSequence getSubtitle(Object res) {
        return ((MediaDescription) res).getSubtitle();
    }

    public static CharSequence getDescription(Object res) {
        return ((MediaDescription) res).getDescription();
    }

    public static Bitmap getIconBitmap(Object res) {
        return ((MediaDescription) res).getIconBitmap();
    }

    public static Uri getIconUri(Object res) {
        return ((MediaDescription) res).getIconUri();
    }

    public static Bundle getExtras(Object res) {
        return ((MediaDescription) res).getExtras();
    }

    public static Uri getMediaUri(Object mediaDesc) {
        return ((MediaDescription) mediaDesc).getMediaUri();
    }

    /**
     * Writes through the platform Parcelable support; readMediaDescription must read from the same
     * parcel position to get the description back.
     */
    public static void writeMediaDescription(Object res, Parcel dest, int flags) {
        ((MediaDescription) res).writeToParcel(dest, flags);
    }

    public static Object readMediaDescription(Parcel in) {
        return MediaDescription.CREATOR.createFromParcel(in);
    }

    /**
     * The builder is created and passed around as Object, and each setter changes that same
     * instance, so setter calls made between newBuilder and buildMediaDescription add up on it.
     */
    public static class MediaDescriptionBuilder {
        public static Object newBuilder() {
            return new MediaDescription.Builder();
        }

        public static void setBuilderMediaId(Object builderObj, String mediaId) {
            ((MediaDescription.Builder) builderObj).setMediaId(mediaId);
        }

        public static void setBuilderTitle(Object builderObj, CharSequence title) {
            ((MediaDescription.Builder) builderObj).setTitle(title);
        }

        public static void setBuilderSubtitle(Object builderObj, CharSequence subtitle) {
            ((MediaDescription.Builder) builderObj).setSubtitle(subtitle);
        }

        public static void setBuilderDescription(Object builderObj, CharSequence description) {
            ((MediaDescription.Builder) builderObj).setDescription(description);
        }

        public static void setBuilderIconBitmap(Object builderObj, Bitmap iconBitmap) {
            ((MediaDescription.Builder) builderObj).setIconBitmap(iconBitmap);
        }

        public static void setBuilderIconUri(Object builderObj, Uri iconUri) {
            ((MediaDescription.Builder) builderObj).setIconUri(iconUri);
        }

        public static void setBuilderExtras(Object builderObj, Bundle extras) {
            ((MediaDescription.Builder) builderObj).setExtras(extras);
        }

        /**
         * Setters must run before this call for their values to appear in the built description.
         */
        public static Object buildMediaDescription(Object builderObj) {
            return ((MediaDescription.Builder) builderObj).build();
        }

        private MediaDescriptionBuilder() {
        }
    }

    /**
     * Helper for a {@link MediaDescription.Builder} passed as an untyped object.
     */
    public static class BuilderHelper {
        public static void setMediaUri(Object builder, Uri mediaUri) {
            ((MediaDescription.Builder) builder).setMediaUri(mediaUri);
        }

        private BuilderHelper() {}
    }

    /**
     * Private constructors here and in the nested classes stop these static-only holders from
     * being instantiated.
     */
    private MediaDescriptionHelper() {
    }
}
