/*
 * Builds a bitmap on an AsyncTask background thread through ImageUtils.generateQrCode from the
 * held context and URL, then hands it to the callback on the main thread. doInBackground and
 * onPostExecute only delegate to decodeBitmap and deliverBitmap, so a subclass can override either
 * step. The callback must be non-null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

public class BitmapLoaderTask extends AsyncTask<Void, Void, Bitmap> {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private BitmapCallback callback;
    private String imageUrl;
    private Context context;

    public BitmapLoaderTask(Context context, BitmapCallback callback, String imageUrl) {
        this.callback = callback;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return decodeBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        deliverBitmap(bitmap);
    }

    protected Bitmap decodeBitmap(Void... params) {
        return ImageUtils.generateQrCode(context, imageUrl);
    }

    protected void deliverBitmap(Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap);
    }
}
