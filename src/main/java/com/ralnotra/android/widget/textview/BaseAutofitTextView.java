/*
 * Base for auto-fitting text views whose typeface comes from an asset path chosen by the subclass.
 * The constructor calls setPath, then loads the asset named by fontPath and applies it, except in
 * the editor preview.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

public abstract class BaseAutofitTextView extends AutofitTextView {

    /**
     * The field initializer runs before the constructor body, so setPath can overwrite this value.
     * If a subclass leaves it unchanged, the value is used as is.
     */
    protected String fontPath = "fonts/ArchSans-Regular.otf";

    public BaseAutofitTextView(final Context context) {
        // Delegates with null attributes so both constructors share one setup path.
        this(context, null);
    }

    public BaseAutofitTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setPath();
        applyTypeface();
    }

    protected abstract void setPath();

    /**
     * apply custom font looked up from Asset catalog
     */
    private void applyTypeface() {
        if (!isInEditMode()) {
            final Typeface typeface =
                    Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(typeface);
        }
    }
}
