package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Prepares the place the camera writes the ticket photo to (ScanConstants.FILE_NAME in the
 * external cache dir).
 */
public class ScanHelper {

    private final FragmentActivity activity;

    public ScanHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes sure the external cache dir exists; nothing is done when there is no external storage.
     */
    public void init() {
        File dir = activity.getExternalCacheDir();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }
}
