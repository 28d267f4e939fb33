// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts.BarChart), a library
// that no Maven registry serves: a view that keeps the chart's data and settings and draws one
// plain bar per entry, with its formatted value and x label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Keeps the data and settings it is given and draws one bar per entry, scaled to the highest value
 * plus the left axis's top space, with the bar's formatted value and x label. Unlike
 * MPAndroidChart, this stub draws no axes, grid, legend, description, bar shadow or highlight and
 * ignores pinch zoom; those setters only store their value.
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private BarEntry[] highlighted;
    private String description = "";
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private int animationMillis;
    private Easing.EasingOption easing;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the duration and easing and redraws at once; unlike MPAndroidChart, no animation
     * runs.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        this.animationMillis = durationMillis;
        this.easing = easing;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * null clears the highlight.
     */
    public void highlightValues(BarEntry[] entries) {
        this.highlighted = entries;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        List<BarEntry> entries = data.getDataSet().getYVals();
        if (entries.isEmpty()) {
            return;
        }
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        // The space on top keeps the value labels of the highest bar inside the view.
        max = max * (1f + axisLeft.getSpaceTop() / 100f);
        if (max <= 0f) {
            return;
        }
        float textSize = data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity;
        float labelHeight = textSize * 1.5f;
        float chartHeight = getHeight() - labelHeight;
        float slot = (float) getWidth() / entries.size();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = slot * i + slot * 0.2f;
            float right = slot * (i + 1) - slot * 0.2f;
            float top = chartHeight - chartHeight * entry.getVal() / max;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawRect(left, top, right, chartHeight, paint);
            paint.setColor(data.getValueTextColor());
            float valueY = drawValueAboveBar ? top - textSize * 0.3f : top + textSize;
            canvas.drawText(data.formatValue(entry.getVal()), (left + right) / 2f, valueY, paint);
            List<String> labels = data.getXVals();
            if (labels != null && i < labels.size()) {
                canvas.drawText(labels.get(i), (left + right) / 2f, getHeight() - textSize * 0.3f, paint);
            }
        }
    }
}
