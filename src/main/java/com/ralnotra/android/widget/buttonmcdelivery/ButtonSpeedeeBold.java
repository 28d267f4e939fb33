/*
 * Button that sets a bold TrueType font from the app's assets as its typeface in both
 * constructors, overriding any typeface from layout attributes.
 */
package com.ralnotra.android.widget.buttonmcdelivery;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonSpeedeeBold extends Button {

    public ButtonSpeedeeBold(final Context context) {
        super(context);
        applyTypeface();
    }

    public ButtonSpeedeeBold(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        // The layout editor preview keeps the default face and reads no asset.
        if (!isInEditMode()) {
            final Typeface typeface =
                    Typeface.createFromAsset(getContext().getAssets(), "fonts/Speedee_Bd.ttf");
            setTypeface(typeface);
        }
    }
}
