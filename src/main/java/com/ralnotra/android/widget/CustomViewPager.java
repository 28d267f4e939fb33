/*
 * ViewPager that can hold a nested pager. When a child id is set, each intercept check asks that
 * child to stop its parents intercepting, and then the normal ViewPager check decides.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private int childId;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Let the nested pager keep its own touch events
        if(childId > 0) {
            ViewPager tabs = findViewById(childId);
            if (tabs != null) {
                tabs.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * An id of 0 or less turns this off; the id is looked up among this pager's descendants on
     * every intercepted touch event.
     */
    public void setChildId(int childId) {
        this.childId = childId;
    }
}
