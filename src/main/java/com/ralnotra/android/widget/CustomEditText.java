package com.ralnotra.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.FontProvider;

public class CustomEditText extends AppCompatEditText {

    /**
     * Font asset set by the subclasses in initFont; null uses the bold font.
     */
    protected String fontPath;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs){
        super(context,attrs);
        applyTypeface();
    }

    private void applyTypeface() {
        initFont();
        // Layout preview cannot load the font provider, so the default typeface is kept there.
        if (!isInEditMode()) {
            setTypeface (fontPath != null ? Typeface.createFromAsset(getContext().getAssets(), fontPath) : FontProvider.getBoldFont(getContext()));
        }
    }

    protected void initFont() {
    }

    /**
     * Trimmed, so text of only whitespace counts as empty in isEmpty.
     */
    public String getString () {
        return getText().toString().trim();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getString());
    }

    /**
     * An editable field takes typing; a field that is not still takes clicks (a picker opens on
     * them).
     */
    public void setEditable(boolean editable) {
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        setCursorVisible(editable);
    }

    /**
     * Shown but neither editable nor clickable.
     */
    public void disable() {
        setEditable(false);
        setEnabled(false);
    }

    /**
     * Clears the error shown on the field when valid.
     */
    public void setValid(boolean valid) {
        if (valid) {
            setError(null);
        }
    }
}
