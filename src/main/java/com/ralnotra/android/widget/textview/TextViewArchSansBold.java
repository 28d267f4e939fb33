/*
 * Text view whose setPath sets the inherited fontPath to the bold asset font; it offers only the
 * attribute-taking constructor.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewArchSansBold extends BaseTextView {

    public TextViewArchSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/ArchSans-Bold.otf";
    }
}
