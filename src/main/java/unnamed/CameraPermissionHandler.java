package unnamed;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the storage permission a shared image needs. The answer reaches the activity's
 * onRequestPermissionsResult under request code 2.
 */
public class CameraPermissionHandler {

    /**
     * The request code the invitation card activity handles.
     */
    public static final int REQUEST_CODE = 2;

    private final Activity activity;

    public CameraPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the system permission dialog.
     */
    public void show() {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }
}
