/*
 * Button with the regular asset font and, when inflated from a layout, the bordered background
 * drawable.
 */
package com.ralnotra.android.widget.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.ralnotra.android.R;

/**
 * Bordered button with ArchSans custom font
 */
public class ButtonBordered extends Button {

    public ButtonBordered(final Context context) {
        super(context);
        applyTypeface();
    }

    public ButtonBordered(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        // Set only in the attribute constructor and after super, so it replaces any background
        // given in the layout XML. A button built from code alone keeps its default background.
        setBackgroundResource(R.drawable.button_bordered);
        applyTypeface();
    }

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        // The layout editor preview skips the font load.
        if (!isInEditMode()) {
            final Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
            setTypeface(typeface);
        }
    }
}
