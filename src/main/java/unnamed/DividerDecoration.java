/*
 * Paints row separators over a RecyclerView's children, spanning the width inside the list's
 * horizontal padding and following each row as it moves.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line with the given paint under every row but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;

    public DividerDecoration(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of the attached child count: with 3 children, lines go under children 0
        // and 1; with 0 or 1 child, nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Adding translationY keeps the line under the row while it slides during an
            // animation.
            float y = child.getBottom() + child.getTranslationY();
            c.drawLine(left, y, right, y, paint);
        }
    }
}
