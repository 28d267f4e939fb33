// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation.Easing), a library
// that no Maven registry serves: names the easing curve of a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
