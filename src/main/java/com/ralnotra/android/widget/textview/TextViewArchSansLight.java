/*
 * Text view using the light asset font: setPath stores its path in fontPath, inherited from
 * BaseTextView, and both constructors defer to the parent.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView With ArchSans Light font
 */
public class TextViewArchSansLight extends BaseTextView {

    public TextViewArchSansLight(Context context) {
        super(context);
    }

    public TextViewArchSansLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/ArchSans-Light.otf";
    }
}
