/*
 * Reserves fixed left, top, right and bottom space around each RecyclerView child in
 * getItemOffsets, and in onDraw fills the space above and below each visible child. Painting needs
 * both a colour from setBackgroundColor and the enabled flag, while the offsets are applied
 * regardless of either.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same padding around every item. While enabled, the padding area is painted in the
 * background colour.
 */
public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    private final Paint paint = new Paint();

    /**
     * Gates painting only; the offsets stay in place when this is false.
     */
    private boolean enabled = true;

    private boolean hasBackground = false;

    public PaddingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setBackgroundColor(int color) {
        paint.setColor(color);
        hasBackground = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!enabled || !hasBackground) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Top strip, widened by the side padding so the corners are filled: a child spanning x
            // 10..50 with left and right set to 4 paints x 6..54.
            canvas.drawRect(child.getLeft() - left, child.getTop() - top, child.getRight() + right, child.getTop(), paint);
            canvas.drawRect(child.getLeft() - left, child.getBottom(), child.getRight() + right, child.getBottom() + bottom, paint);
        }
    }
}
