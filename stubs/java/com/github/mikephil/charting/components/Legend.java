// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components.Legend), a library
// that no Maven registry serves: whether the chart shows its legend.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
