// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting.formatter.
// PercentFormatter), a library that no Maven registry serves: writes a value with the given
// format followed by " %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format;

    public PercentFormatter(DecimalFormat format) {
        this.format = format;
    }

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
