/*
 * Text view whose setPath sets the inherited fontPath to the regular TrueType asset font; it has
 * only the attribute-taking constructor.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewSpeedeeRegular extends BaseTextView {

    public TextViewSpeedeeRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/Speedee_Rg.ttf";
    }
}
