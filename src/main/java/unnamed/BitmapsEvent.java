/*
 * Event whose ResultEvent data is always null and whose success flag is true; its payload is a
 * SparseArray of bitmaps given through setBitmaps after construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

public class BitmapsEvent extends ResultEvent<Object> {


    private SparseArray<Bitmap> bitmaps;

    public BitmapsEvent() {
        super(null, true);
    }

    public void setBitmaps(SparseArray<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }
}
