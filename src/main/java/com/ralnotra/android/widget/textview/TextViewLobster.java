/*
 * Text view that sets the inherited fontPath to another asset font in setPath; it has only the
 * attribute-taking constructor.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewLobster extends BaseTextView {

    public TextViewLobster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/Lobster_1.4.otf";
    }
}
