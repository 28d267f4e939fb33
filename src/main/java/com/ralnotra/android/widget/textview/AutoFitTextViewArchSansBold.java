/*
 * Auto-fitting text view that points fontPath at the bold asset font; the base constructor applies
 * it right after calling setPath.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class AutoFitTextViewArchSansBold extends BaseAutofitTextView {

    public AutoFitTextViewArchSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/ArchSans-Bold.otf";
    }
}
