// Stand-in for ViewTooltip (com.github.florent37.viewtooltip.ViewTooltip), a tooltip library that
// no Maven registry serves. Only the members the app calls, under the short names the app calls
// them by: a(View) starts a tooltip for a view, the chained setters take its settings, a() shows
// it next to the view in a popup and TooltipView.e() closes it.
package com.github.florent37.viewtooltip;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    public enum ALIGN {
        START, CENTER, END
    }

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final View anchor;
    private boolean autoHide;
    private ALIGN align = ALIGN.CENTER;
    private Position position = Position.TOP;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private String text = "";
    private int backgroundColor = 0xFF000000;
    private int textColor = 0xFFFFFFFF;
    private int corner;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Starts a tooltip that points at view.
     */
    public static ViewTooltip a(View view) {
        return new ViewTooltip(view);
    }

    /**
     * true: a tap on the tooltip closes it.
     */
    public ViewTooltip a(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public ViewTooltip a(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip a(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    public ViewTooltip a(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip a(String text) {
        this.text = text;
        return this;
    }

    /**
     * Background colour.
     */
    public ViewTooltip a(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Corner radius, in pixels.
     */
    public ViewTooltip b(int corner) {
        this.corner = corner;
        return this;
    }

    /**
     * Text colour.
     */
    public ViewTooltip c(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * Shows the tooltip beside the view, on the side the position names.
     */
    public TooltipView a() {
        TooltipView tooltip = new TooltipView(this);
        tooltip.show();
        return tooltip;
    }

    /**
     * The shown tooltip.
     */
    public static class TooltipView {

        private final ViewTooltip settings;
        private PopupWindow popup;

        TooltipView(ViewTooltip settings) {
            this.settings = settings;
        }

        void show() {
            View anchor = settings.anchor;
            TextView textView = new TextView(anchor.getContext());
            textView.setText(settings.text);
            textView.setTextColor(settings.textColor);
            textView.setPadding(settings.paddingLeft, settings.paddingTop, settings.paddingRight, settings.paddingBottom);
            GradientDrawable background = new GradientDrawable();
            background.setColor(settings.backgroundColor);
            background.setCornerRadius(settings.corner);
            textView.setBackground(background);
            textView.setGravity(settings.align == ALIGN.START ? Gravity.START
                    : settings.align == ALIGN.END ? Gravity.END : Gravity.CENTER);

            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(settings.autoHide);
            if (settings.autoHide) {
                textView.setOnClickListener(v -> e());
            }
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = textView.getMeasuredWidth();
            int height = textView.getMeasuredHeight();
            int x;
            int y;
            switch (settings.position) {
                case LEFT:
                    x = -width;
                    y = -(anchor.getHeight() + height) / 2;
                    break;
                case RIGHT:
                    x = anchor.getWidth();
                    y = -(anchor.getHeight() + height) / 2;
                    break;
                case BOTTOM:
                    x = (anchor.getWidth() - width) / 2;
                    y = 0;
                    break;
                default:
                    x = (anchor.getWidth() - width) / 2;
                    y = -(anchor.getHeight() + height);
                    break;
            }
            popup.showAsDropDown(anchor, x, y);
        }

        /**
         * Closes the tooltip; nothing happens when it is already closed.
         */
        public void e() {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
