/*
 * Text view whose setPath writes a black-weight asset font path into the inherited fontPath; it
 * can be built from code or from a layout.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewLovinSansBold extends BaseTextView {

    public TextViewLovinSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewLovinSansBold(final Context context) {
        super(context);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/LovinSans-Black.otf";
    }

}
