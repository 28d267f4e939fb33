package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets SwipeItem rows slide left, moving the row through SwipeItem.setTranslation so each row
 * caps its own travel. A row swiped past the threshold asks for deletion and stays open until
 * the adapter rebinds it.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {

    private SwipeListener listener;

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only rows with something behind them can slide.
        boolean swipeable = viewHolder instanceof SwipeItem && ((SwipeItem) viewHolder).getSwipeWidth() > 0;
        return makeMovementFlags(0, swipeable ? ItemTouchHelper.LEFT : 0);
    }

    /**
     * Swipes start from the rows themselves (SwipeHelper.startSwipe on touch down).
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onDelete(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof SwipeItem) {
            ((SwipeItem) viewHolder).setTranslation(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SwipeItem) {
            ((SwipeItem) viewHolder).setTranslation(0);
        }
    }
}
