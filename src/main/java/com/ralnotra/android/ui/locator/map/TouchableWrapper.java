/*
 * Wraps child views in a FrameLayout that logs an analytics event when a touch gesture starts,
 * then passes every event on unchanged so the children still receive it.
 */
package com.ralnotra.android.ui.locator.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.AnalyticsTracker;

public class TouchableWrapper extends FrameLayout {

    private Context context;
    private AnalyticsTracker tracker;

    public TouchableWrapper(Context context) {
        super(context);
        this.context = context;
    }

    public void setMcdTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is tracked, so a drag or pinch logs one event rather than one per move.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (context != null) {
                    tracker.trackEvent2("navegacion", "restaurantes", "mapa");
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
