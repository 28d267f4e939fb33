package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks the last scanned ticket photo in place before it is uploaded.
 */
public class TicketCompressor {

    /**
     * Widest the stored photo may be; narrower photos keep their size.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int JPEG_QUALITY = 50;

    /**
     * Rewrites the ticket photo of the external cache dir as a JPEG at most MAX_WIDTH wide, keeping
     * its aspect ratio. Returns false when there is no readable photo.
     */
    public static boolean compress(Context context) throws IOException {
        File ticket = new File(context.getExternalCacheDir().getPath() + ScanConstants.FILE_NAME);
        Bitmap bitmap = BitmapFactory.decodeFile(ticket.getPath());
        if (bitmap == null) {
            return false;
        }
        if (bitmap.getWidth() > MAX_WIDTH) {
            int height = (int) (bitmap.getHeight() * (MAX_WIDTH / (double) bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, height, true);
        }
        OutputStream out = new FileOutputStream(ticket);
        try {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
        }
    }
}
