/*
 * Text view that selects a regular-weight asset font by writing its path into the inherited
 * fontPath; both constructors pass straight to BaseTextView.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView With Bernier font
 */
public class TextViewBernierRegular extends BaseTextView {

    public TextViewBernierRegular(Context context) {
        super(context);
    }

    public TextViewBernierRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/BERNIERRegular-Regular.otf";
    }
}
