/*
 * Text view that assigns the extra-bold asset font to the inherited fontPath in setPath, with only
 * the attribute-taking constructor.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewArchSansExtraBold extends BaseTextView {

    public TextViewArchSansExtraBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/ArchSans-ExtraBold.otf";
    }

}
