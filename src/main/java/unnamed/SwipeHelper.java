package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper for SwipeCallback; rows call startSwipe on touch down.
 */
public class SwipeHelper extends ItemTouchHelper {

    private final SwipeCallback callback;

    public SwipeHelper(SwipeCallback callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * Who is told when a row is swiped open.
     */
    public void setSwipeListener(SwipeListener listener) {
        callback.setListener(listener);
    }
}
