/*
 * Edit text that uses ArchSans Regular, handing the asset path to CustomEditText by setting
 * fontPath in the initFont hook.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextArchSans extends CustomEditText {

    public EditTextArchSans(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void initFont() {
        this.fontPath = "fonts/ArchSans-Regular.otf";
    }
}
