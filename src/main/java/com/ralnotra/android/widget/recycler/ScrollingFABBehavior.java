/*
 * Coordinator behavior that hides a floating action button while content scrolls forward and shows
 * it again when content scrolls back. CoordinatorLayout calls onStartNestedScroll when a nested
 * scroll begins, and routes the later onNestedScroll calls here only if that returned true. Both
 * overrides forward to public methods that hold the logic. The button's own visibility is the only
 * state carried between calls.
 */
package com.ralnotra.android.widget.recycler;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingFABBehavior extends FloatingActionButton.Behavior
{

    /**
     * The context and attribute-set signature lets the behavior be named in a layout attribute and
     * built by CoordinatorLayout during inflation; both arguments are ignored.
     */
    public ScrollingFABBehavior(
            final Context context,
            final AttributeSet attributeSet)
    {
        super();
    }

    @Override
    public boolean onStartNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton fab,
            final View directTargetChild,
            final View target,
            final int nestedScrollAxes)
    {
        return acceptsVerticalScroll(coordinatorLayout,
                (FloatingActionButton) fab,
                directTargetChild,
                target,
                nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton fab,
            final View target,
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed)
    {
        handleNestedScroll(coordinatorLayout,
                (FloatingActionButton) fab,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed);
    }

    public boolean acceptsVerticalScroll(
            final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton fab,
            final View directTargetChild,
            final View target,
            int nestedScrollAxes)
    {
        // This is exact equality, not a bit test. A scroll reporting both axes (vertical 2 plus
        // horizontal 1, giving 3) is declined, as is a horizontal-only one.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    public void handleNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton fab,
            final View target,
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed)
    {
        // The base behavior receives the same values before the visibility is changed.
        super.onNestedScroll(coordinatorLayout,
                fab,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed);
        // Positive dyConsumed means the content moved forward. The button is shown again only from
        // INVISIBLE, the state the hide listener leaves it in, so a button that is GONE stays hidden.
        if (dyConsumed > 0 && fab.getVisibility() == View.VISIBLE)
        {
            fab.hide(new FloatingActionButton.OnVisibilityChangedListener()
            {
                @Override
                public void onHidden(final FloatingActionButton button)
                {
                    // hide() would otherwise leave the button GONE; switching it to INVISIBLE lets
                    // the else branch recognize it and show it again. A dyConsumed of zero changes
                    // nothing.
                    button.setVisibility(View.INVISIBLE);
                }
            });
        }
        else if (dyConsumed < 0 && fab.getVisibility() == View.INVISIBLE)
        {
            fab.show();
        }
    }
}
