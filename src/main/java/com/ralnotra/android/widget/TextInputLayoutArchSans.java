/*
 * Sets the ArchSans Regular font on the input layout through the parent's setFont hook, skipping
 * it in the layout editor preview.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextInputLayoutArchSans extends CustomTextInputLayout {

    public TextInputLayoutArchSans(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setFont() {
        if (!isInEditMode()) {
            Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
            setTypeface(myFont);
        }
    }
}
