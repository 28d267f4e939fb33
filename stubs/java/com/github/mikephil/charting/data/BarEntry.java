// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data.BarEntry), a library
// that no Maven registry serves: one bar's value and the index of its x label.
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float val;
    private final int xIndex;

    public BarEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
