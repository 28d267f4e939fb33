package unnamed;

/**
 * Where the camera writes the profile photo, appended to getExternalCacheDir() (shared through the
 * provider's external-cache-path).
 */
public class PhotoConstants {

    public static final String PHOTO_FILE_NAME = "/profile_photo.jpg";

    private PhotoConstants() {
    }
}
