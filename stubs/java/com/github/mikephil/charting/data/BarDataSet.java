// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data.BarDataSet), a
// library that no Maven registry serves: the bars of one series, its label and bar colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getYVals() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /**
     * The colours repeat when there are more bars than colours; 0 when none was set.
     */
    public int getColor(int index) {
        return colors.isEmpty() ? 0 : colors.get(index % colors.size());
    }
}
