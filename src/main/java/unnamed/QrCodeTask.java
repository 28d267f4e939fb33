package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Draws a QR code for a text off the main thread and hands the bitmap to the callback on the main
 * thread. A text that cannot be encoded gives a null bitmap.
 */
public class QrCodeTask extends AsyncTask<Void, Void, Bitmap> {

    private final Context context;
    private final QrCodeCallback callback;
    private final String code;

    public QrCodeTask(Context context, QrCodeCallback callback, String code) {
        this.context = context;
        this.callback = callback;
        this.code = code;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (code == null) {
            return null;
        }
        return ImageUtils.generateQrCode(context, code);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap);
    }

    public interface QrCodeCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
