/*
 * Button that swaps its default typeface for the regular-weight font bundled in the app's assets.
 * Both constructors load the font once, after the framework button is built.
 */
package com.ralnotra.android.widget.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with ArchSans custom font
 * <p/>
 */
public class ButtonArchSans extends Button {

    public ButtonArchSans(final Context context) {
        super(context);
        applyTypeface();
    }

    public ButtonArchSans(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        // In the layout editor preview the asset load is skipped, so the view renders there with
        // the default face.
        if (!isInEditMode()) {
            final Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
            setTypeface(typeface);
        }
    }
}
