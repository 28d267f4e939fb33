/*
 * Adds a delete button to a swipeable ticket row. A click reports the row's adapter position to
 * the SwipeListener given at construction. Horizontal translation is capped on the left at the
 * action container's width.
 */
package com.ralnotra.android.ui.user.profile.tickets;

import android.view.View;

import butterknife.BindView;

import com.ralnotra.android.R;
import butterknife.OnClick;

import unnamed.SwipeHelper;
import unnamed.SwipeListener;

public class ItemSwipeViewHolder extends MyTicketsHolder {

    @BindView(R.id.btnDelete)
    View btnDelete;
    private SwipeListener deleteListener;

    public ItemSwipeViewHolder(View itemView, SwipeHelper swipeHandler, SwipeListener deleteListener) {
        super(itemView, swipeHandler);
        this.deleteListener = deleteListener;
    }

    @OnClick(R.id.btnDelete)
    public void onClickDelete() {
        deleteListener.onDelete(getAdapterPosition());
    }

    @Override
    public float getSwipeWidth() {
        return llActionContainer.getWidth();
    }

    @Override
    public void setTranslation(float translation) {
        // Only leftward movement is clamped: with a 200 px action container, -300 becomes -200,
        // while -50, 0 and positive values pass through unchanged.
        super.setTranslation(translation < -getSwipeWidth() ? -getSwipeWidth() : translation);
    }
}
