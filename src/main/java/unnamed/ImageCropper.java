package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.daltetra.mcmsdk.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a photo with the system crop activity into a file of the external cache dir, which the
 * crop app writes through the app's file provider.
 */
public class ImageCropper {

    public static final int REQUEST_PICK = 20;
    public static final int REQUEST_CROP = 22;
    private static final String CROPPED_FILE = "avatar_cropped.jpg";

    /**
     * Told about the photos of the pick, capture and crop steps.
     */
    public interface Listener {
        void onPhotoPickedFromGallery(Uri uri, File source);

        void onPhotoTakenWithCamera(Uri uri, File source);

        void onPhotoCropped(Uri uri, File file);
    }

    private final Activity activity;
    private Listener listener;

    public ImageCropper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Asks the crop activity for an outputX by outputY image with the given aspect ratio, written
     * to the cropped file; the result comes back to the activity with REQUEST_CROP.
     */
    public void crop(Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
        File output = new File(activity.getExternalCacheDir(), CROPPED_FILE);
        Uri outputUri = FileProvider.getUriForFile(activity, "com.ralnotra.android.provider", output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The output goes in the clip too, so the write grant covers it.
        intent.setClipData(ClipData.newRawUri(CROPPED_FILE, outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else if (listener != null) {
            // No crop activity on the device: the photo goes on uncropped, copied into the cropped
            // file, since the listeners read the photo's file from the address they are given.
            Log.w("No crop activity, the photo is used as it is");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                    OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                listener.onPhotoCropped(Uri.fromFile(output), output);
            } catch (IOException e) {
                Log.e(e.getMessage());
            }
        }
    }

    /**
     * Opens the gallery; the result comes back to the activity with REQUEST_PICK.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * The activity passes the results of REQUEST_PICK and REQUEST_CROP on: a picked photo goes to
     * onPhotoPickedFromGallery, the cropped file to onPhotoCropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            listener.onPhotoPickedFromGallery(data.getData(), null);
        } else if (requestCode == REQUEST_CROP) {
            File output = new File(activity.getExternalCacheDir(), CROPPED_FILE);
            listener.onPhotoCropped(Uri.fromFile(output), output);
        }
    }
}
