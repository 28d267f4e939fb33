/*
 * TextView with an optional typeface loaded from an asset, plus helpers that restyle the text it
 * already shows. Subclasses choose the font by overriding setPath, which every constructor runs
 * through applyTypeface. The underline, bold and color helpers find the first occurrence of a
 * substring in the current text, build a SpannableString, set one span on that range, and pass the
 * result back to setText. If the substring is absent they return without changing the text.
 * setHtml and setLinkText replace the text outright.
 */
package com.ralnotra.android.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

public class BaseTextView extends AppCompatTextView {

    /**
     * Font asset set by the subclasses in setPath; null keeps the theme's typeface.
     */
    protected String fontPath;

    public BaseTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    /**
     * Empty here, so fontPath stays null and the theme's typeface is kept; subclasses override it
     * to assign fontPath.
     */
    public void setPath() {
    }

    /**
     * Runs from the constructors, before subclass fields are set, so setPath only assigns
     * fontPath.
     */
    private void applyTypeface() {
        setPath();
        // Skipped in the layout editor preview, where the view runs in edit mode.
        if (fontPath != null && !isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
        }
    }

    public void setHtml(String textToConvert) {
        // A null string leaves the current text unchanged.
        if (textToConvert == null) {
            return;
        }

        setText(Html.fromHtml(textToConvert));
    }

    public void clearCompoundDrawables() {
        // Zero ids on all four sides remove the compound drawables.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Shows text underlined in full, as a link. Taps still reach the view's own click listener.
     */
    public void setLinkText(String text) {
        final SpannableString ss = new SpannableString(text);
        ss.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss);
    }

    public void underlineText(String textToUnderline) {
        underlineClickableText(textToUnderline, null);
    }

    public void underlineClickableText(String textToUnderline,
                                       final OnUnderlineClickListener listener) {
        // A transparent highlight hides the coloured box that otherwise appears when the link is
        // tapped. It is set before the search, so it changes even when the substring is missing.
        setHighlightColor(Color.TRANSPARENT);

        final SpannableString ss = new SpannableString(getText());
        // Only the first match counts: in "Read the terms and terms", "terms" gives start 9 and
        // end 14.
        int start = getText().toString().indexOf(textToUnderline);
        if (start < 0) {
            return;
        }
        int end = start + textToUnderline.length();

        ClickableSpan clickSpan = new ClickableSpan() {

            @Override
            public void onClick(View arg0) {
                // With a null listener, as underlineText passes, the span is still drawn
                // underlined but a tap does nothing.
                if (listener != null) {
                    listener.onClickUnderline();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only underlining is set, so the span keeps the text's colour instead of
                // ClickableSpan's default link colour.
                ds.setUnderlineText(true);
            }
        };

        ss.setSpan(clickSpan, start, end, 0);
        // LinkMovementMethod is what delivers taps on the text to the ClickableSpan's onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(ss);
    }

    public void boldText(String textToBold) {
        final SpannableString ss = new SpannableString(getText());
        // The first occurrence is bolded; when it is not found the text is left as it is.
        int start = getText().toString().indexOf(textToBold);
        if (start < 0) {
            return;
        }
        int end = start + textToBold.length();

        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);

        ss.setSpan(boldStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(ss);
    }

    public void colorText(String textToColor, int color) {
        final SpannableString ss = new SpannableString(getText());
        int start = getText().toString().indexOf(textToColor);
        if (start < 0) {
            return;
        }
        int end = start + textToColor.length();

        // The color argument must be a colour resource id, resolved through
        // ContextCompat.getColor, not an ARGB value.
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getContext(), color));

        ss.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(ss);
    }

    /**
     * Callback that underlineClickableText calls when the underlined range is tapped.
     */
    public interface OnUnderlineClickListener {
        void onClickUnderline();
    }
}
