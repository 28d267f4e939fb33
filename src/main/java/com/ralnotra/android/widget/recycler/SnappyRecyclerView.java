/*
 * RecyclerView that, on a fling, replaces the free scroll with a short one that aligns the first
 * attached child whenever that child sits part-way off the top.
 */
package com.ralnotra.android.widget.recycler;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Snaps to the next item on fling
 */
public final class SnappyRecyclerView extends RecyclerView
{
    public SnappyRecyclerView(final Context context)
    {
        super(context);
    }

    public SnappyRecyclerView(
            final Context context,
            final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SnappyRecyclerView(
            final Context context,
            final AttributeSet attrs,
            final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(
            final int velocityX,
            final int velocityY)
    {
        final boolean scrollUp = velocityY < 0;
        final View firstItem = getChildAt(0);
        if (firstItem == null)
        {
            // With no attached children there is nothing to align, so the default fling runs.
            return super.fling(velocityX, velocityY);
        }
        final int positionToScroll;

        if (scrollUp)
        {
            positionToScroll = firstItem.getTop();
        }
        else
        {
            positionToScroll = firstItem.getBottom();
        }

        // A top of 0, or a bottom equal to the height, means the child is already aligned, and the
        // normal fling runs. For example, a 300 px child with top -120 scrolls by -120 on an
        // upward fling, or by its bottom of 180 on a downward one.
        if (positionToScroll == 0 || positionToScroll == firstItem.getHeight())
        {
            return super.fling(velocityX, velocityY);
        }
        else
        {
            smoothScrollBy(0, positionToScroll);
            // Returning true consumes the fling; its speed and velocityX are not used.
            return true;
        }
    }
}
