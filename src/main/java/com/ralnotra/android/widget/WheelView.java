/*
 * Vertical picker built on ScrollView. setItems pads the list with offset blank rows at each end
 * and creates one fixed-height TextView per entry. The view is always exactly 2 × offset + 1 rows
 * tall, so the row at the middle is the chosen one. After a touch ends, the wheel polls until
 * scrolling stops, snaps to the nearest row, highlights it and reports it to the listener.
 * selectedPosition indexes the padded list, and refreshRows paints that row black and every other
 * row gray.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. The list is padded with offset empty rows at both ends, so the chosen
 * row sits in the middle; positions given to the listener count those padding rows.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onItemSelected(int position, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;

    private LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * With the default of 1, three rows show: one blank above, the chosen row, and one blank
     * below.
     */
    private int offset = 1;
    /**
     * Row height in pixels, 40 dp converted with the display density.
     */
    private int itemHeight;
    /**
     * Index into the padded list, not into the caller's items.
     */
    private int selectedPosition;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Must be called before setItems, because the padding rows are added there with the current
     * offset. A later change only alters the measured height.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Fills the wheel; the first real item starts selected.
     */
    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            row.setGravity(Gravity.CENTER);
            row.setText(item);
            container.addView(row);
        }
        // Only a minimum height. The exact height is forced in onMeasure.
        setMinimumHeight(itemHeight * (offset * 2 + 1));
        // The first real item sits right after the offset blanks.
        selectedPosition = offset;
        refreshRows();
    }

    /**
     * index counts the real items only, from 0.
     */
    public void setSeletion(final int index) {
        // For example, with offset 1 and index 2, row 3 of the padded list is highlighted and the
        // scroll goes to 2 × itemHeight. That leaves the real item at index 2 in the middle.
        selectedPosition = index + offset;
        refreshRows();
        // Posted so the scroll runs after the pending layout. ScrollView limits scrollTo to the
        // content height, which is still 0 before the rows are measured.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, index * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced regardless of the parent's spec, so exactly 2 × offset + 1 rows are
        // visible.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A fling may still be moving after the finger lifts, so the snap waits until
            // scrolling has stopped.
            waitForStop(getScrollY());
        }
        return handled;
    }

    /**
     * Checks again shortly after; once the wheel has stopped, it snaps to the nearest row.
     */
    private void waitForStop(final int lastScrollY) {
        // Compares the scroll position 50 ms apart. Any change posts another check, so the snap
        // happens only on the first check that finds no movement.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getScrollY() == lastScrollY) {
                    snapToRow();
                } else {
                    waitForStop(getScrollY());
                }
            }
        }, 50);
    }

    private void snapToRow() {
        if (itemHeight == 0 || items.isEmpty()) {
            return;
        }
        // For example, with itemHeight 120 and scrollY 130, 130 / 120 rounds to row 1.
        int row = Math.round(getScrollY() / (float) itemHeight);
        // The last real item's row: the count of real items minus one. The result is clamped into
        // 0 to this value.
        int maxRow = items.size() - offset * 2 - 1;
        row = Math.max(0, Math.min(row, maxRow));
        smoothScrollTo(0, row * itemHeight);
        selectedPosition = row + offset;
        refreshRows();
        if (listener != null) {
            // The position given counts the padding rows, so the caller's item index is
            // selectedPosition minus offset.
            listener.onItemSelected(selectedPosition, items.get(selectedPosition));
        }
    }

    private void refreshRows() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedPosition ? Color.BLACK : Color.GRAY);
        }
    }
}
