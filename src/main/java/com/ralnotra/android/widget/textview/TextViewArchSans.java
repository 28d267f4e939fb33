/*
 * Text view that picks the regular asset font by assigning fontPath, a field inherited from
 * BaseTextView, in its setPath override.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView With ArchSans font
 */
public class TextViewArchSans extends BaseTextView {

    public TextViewArchSans(Context context) {
        super(context);
    }

    public TextViewArchSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/ArchSans-Regular.otf";
    }
}
