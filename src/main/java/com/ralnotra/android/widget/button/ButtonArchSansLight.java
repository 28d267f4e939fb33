/*
 * Button that applies the light-weight asset font from both constructors. Because the call comes
 * after super, it replaces any typeface chosen through layout attributes.
 */
package com.ralnotra.android.widget.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with ArchSansLight custom font
 * <p/>
 */
public class ButtonArchSansLight extends Button {

    public ButtonArchSansLight(final Context context) {
        super(context);
        applyTypeface();
    }

    public ButtonArchSansLight(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        // In the layout editor preview the asset is not loaded and the stock face is drawn.
        if (!isInEditMode()) {
            final Typeface typeface =
                    Typeface.createFromAsset(getContext().getAssets(), "fonts/ArchSans-Light.otf");
            setTypeface(typeface);
        }
    }
}
