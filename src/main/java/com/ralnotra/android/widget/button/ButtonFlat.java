/*
 * Button built on the bold-font button that ends up with the regular asset font. When inflated
 * from a layout it also gets a flat background and mixed-case text.
 */
package com.ralnotra.android.widget.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ralnotra.android.R;

/**
 * Flat button
 */
public class ButtonFlat extends ButtonArchSansBold {

    public ButtonFlat(final Context context) {
        super(context);
        // The parent constructor has already set the bold face. Both applyTypeface methods are
        // private, so each class calls its own, and this later call leaves the regular face in
        // place.
        applyTypeface();
    }

    public ButtonFlat(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.button_flat);
        // Keeps the text as written instead of upper-casing it; like the background, this only
        // happens for layout-inflated buttons.
        setAllCaps(false);
        applyTypeface();
    }

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        if (!isInEditMode()) {
            final Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
            setTypeface(typeface);
        }
    }
}
