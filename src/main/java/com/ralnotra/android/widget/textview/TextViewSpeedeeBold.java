/*
 * AppCompat text view that sets a bold TrueType asset font as its typeface. Unlike the
 * BaseTextView subclasses, each of its three constructors loads the font itself right after super.
 * The face therefore applies however the view is built, including with a default style attribute,
 * and replaces any typeface from layout attributes.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView with Speedee Bold font
 */
public class TextViewSpeedeeBold extends AppCompatTextView {

    public TextViewSpeedeeBold(final Context context) {
        super(context);
        final Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Speedee_Bd.ttf");
        setTypeface(myTypeface);
    }

    public TextViewSpeedeeBold(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Speedee_Bd.ttf");
        setTypeface(myTypeface);
    }

    public TextViewSpeedeeBold(final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Speedee_Bd.ttf");
        setTypeface(myTypeface);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Draws exactly as the parent does.
        super.onDraw(canvas);
    }
}
