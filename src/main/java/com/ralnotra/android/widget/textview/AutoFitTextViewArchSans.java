/*
 * Auto-fitting text view that selects the regular asset font by setting fontPath when the base
 * constructor calls setPath.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class AutoFitTextViewArchSans extends BaseAutofitTextView {

    public AutoFitTextViewArchSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPath() {
        fontPath = "fonts/ArchSans-Regular.otf";
    }
}
