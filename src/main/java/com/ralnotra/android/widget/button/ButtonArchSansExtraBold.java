/*
 * Button that loads the extra-bold asset font in either constructor. Because the call comes after
 * super, it overrides any typeface given through layout attributes.
 */
package com.ralnotra.android.widget.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonArchSansExtraBold extends Button {

    public ButtonArchSansExtraBold(final Context context) {
        super(context);
        applyTypeface();
    }

    public ButtonArchSansExtraBold(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        // In the editor preview no asset is read and the default face stays.
        if (!isInEditMode()) {
            final Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/ArchSans-ExtraBold.otf");
            setTypeface(typeface);
        }
    }
}
