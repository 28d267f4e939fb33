/*
 * Edit text that uses the ArchSans Light font, set as fontPath through the initFont hook of
 * CustomEditText.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextSpeedeeRegular extends CustomEditText {


    public EditTextSpeedeeRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void initFont() {
        this.fontPath = "fonts/ArchSans-Light.otf";
    }

}
