/*
 * Compound input field that inflates a layout with a Material TextInputLayout, an EditText and an
 * icon, then sets the hint, icon, input type and IME action from XML attributes. User events go
 * out through four optional callbacks, each a nullable field checked before use: icon clicks,
 * clicks on the field or its layout, the Done key, and text changes. Typing clears any error
 * shown. The hint colour switches between black and silver, depending on whether the field is
 * empty and unfocused. Views are inflated first because setFont and the attribute setup use them.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.android.R;

import androidx.core.content.ContextCompat;

public class CustomTextInputLayout extends ConstraintLayout {

    private ImageView icon;
    private TextInputLayout inputLayout;
    private AppCompatEditText editText;
    private OnImeOptionListener imeOptionListener;
    private OnLayoutClickListener layoutClickListener;
    private OnTextChangeListener textChangeListener;
    private OnIconClickListener iconClickListener;

    public CustomTextInputLayout (final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // setupLayout must run first, since setFont and each later setup step use the inflated
        // views, which are null until then.
        setupLayout(context);
        setFont();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomTextInputLayout,
                0,
                0);

        String hint;
        Drawable drawable;
        boolean passwordToggle;
        int inputType;
        int imeOption;
        // Values are copied out before recycle, since the TypedArray cannot be read afterwards.
        try {
            hint = a.getString(R.styleable.CustomTextInputLayout_customHint);
            drawable = a.getDrawable(R.styleable.CustomTextInputLayout_customIcon);
            // Defaults are no password toggle, input type 0 and IME option 0, which select plain
            // text and the Next action below.
            passwordToggle = a.getBoolean(R.styleable.CustomTextInputLayout_customPasswordToggle, false);
            inputType = a.getInt(R.styleable.CustomTextInputLayout_customInputType, 0);
            imeOption = a.getInt(R.styleable.CustomTextInputLayout_customImeOption, 0);
        } finally {
            a.recycle();
        }

        setupIcon(drawable);
        setHint(hint);
        applyInputType(passwordToggle, inputType);
        setupImeOption(imeOption);
        setupClicks(context);
        // The hint colour is recomputed only on focus changes and in setValue: not at construction
        // and not while typing.
        editText.setOnFocusChangeListener((view, hasFocus) -> onEditFocusChanged(view, hasFocus));
    }

    private void onEditFocusChanged(final View view, final boolean hasFocus) {
        updateHintColor();
    }

    private void updateHintColor(){
        // The hint is black only when the field is both empty and unfocused; focused with no text,
        // or unfocused with text, gives silver. Emptiness is tested on the untrimmed text, so
        // spaces count as content.
        if (editText.getText().toString().isEmpty() && !editText.hasFocus()) {
            inputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(getContext(), R.color.black));
        } else {
            inputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(getContext(), R.color.silver));
        }
    }

    private void setupLayout(final Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.custom_textinputlayout, this);

        inputLayout = findViewById(R.id.customTextInput);
        icon = findViewById(R.id.imageIcon);
        editText = findViewById(R.id.customEditText);
    }

    //region Click
    private void onEditClick(View v) {
        notifyLayoutClick();
    }

    private void setupClicks(final Context context) {
        // Clicks on the EditText and on the layout both go to the same layout callback.
        editText.setOnClickListener(this:: onEditClick);

        inputLayout.setOnClickListener(this::onInputLayoutClick);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is consumed: the keyboard is hidden, the callback runs and true is
                // returned. Any other action returns false and gets the default handling,
                // including the Search action set below.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    hideKeyboard(context);
                    if (null != imeOptionListener) {
                        imeOptionListener.onClickImeOption();
                    }
                    return true;
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every change, including setValue and clearValue, so text set in
                // code also clears the error and notifies the listener.
                clearError();
                if (null != textChangeListener) {
                    textChangeListener.onTextChangeListener(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void onInputLayoutClick(View v) {
        notifyLayoutClick();
    }
    //endregion

    //region Setup Component
    private void setupImeOption(final int imeOption) {
        // Attribute value 1 maps to Done, 2 to Search, and anything else, including the default 0,
        // to Next.
        switch (imeOption){
            case 1:
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case 2:
                editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                break;
            default:
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
        }
    }

    private void applyInputType(final boolean passwordToggle, final int inputType) {
        // With the password toggle on, neither the toggle nor the input type is changed here, so
        // both stay as the inflated layout defines them.
        if (!passwordToggle) {
            inputLayout.setPasswordVisibilityToggleEnabled(false);

            // 1 gives a number field, 2 an email text field, and any other value plain text.
            switch (inputType){
                case 1:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 2:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                default:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
        }
    }

    private void setupIcon(final Drawable drawable) {
        if (null != drawable) {
            icon.setImageDrawable(drawable);
            icon.setOnClickListener(this::onIconClick);
        }
    }

    private void onIconClick(View v) {
        if (null != iconClickListener) {
            iconClickListener.onClickIcon();
        }
    }
    //endregion
    private void hideKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //region Interface
    private void notifyLayoutClick(){
        if (null != layoutClickListener) {
            layoutClickListener.onClickLayout();
        }
    }
    //endregion

    public boolean isEmpty2(){
        // Empty means the trimmed text has length 0, so a field holding only spaces counts as
        // empty.
        return null == getValue() || getLength() <= 0;
    }

    public String getValue(){
        return editText.getText().toString().trim();
    }

    public long getLongValue() {
        // The text is not trimmed here: "" gives 0 and "12" gives 12, but " 5" or any non-digit
        // text makes Long.parseLong throw NumberFormatException.
        String longValue = editText.getText().toString();
        if (longValue.isEmpty()) {
            return 0l;
        } else {
            return Long.parseLong(longValue);
        }
    }

    public void setValue(final String value){
        editText.setText(value);
        // setText fires the TextWatcher, which clears the error and notifies the listener, before
        // the hint colour is refreshed for the new content.
        updateHintColor();
    }

    public void clearValue(){
        setValue("");
    }

    /**
     * Both the layout and the EditText lose focusability and clickability, so a touch no longer
     * focuses the field or fires the click callback; this must run after setupClicks, because
     * setting a click listener makes a view clickable again.
     */
    public void disableEditing(){
        inputLayout.setFocusable(false);
        inputLayout.setFocusableInTouchMode(false);
        inputLayout.setClickable(false);

        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
    }

    public void setSilverTextColor(){
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.silver));
    }

    public int getLength(){
        return getValue().length();
    }

    //region Listeners
    public void setClickIcon(final OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setClickLayout(final OnLayoutClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }

    public void setClickImeOption(final OnImeOptionListener imeOptionListener) {
        this.imeOptionListener = imeOptionListener;
    }

    public void setTextChangeListener(final OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface OnIconClickListener{
        void onClickIcon();
    }

    public  interface OnLayoutClickListener{
        void onClickLayout();
    }

    public interface OnImeOptionListener{
        void onClickImeOption();
    }

    public interface OnTextChangeListener{
        void onTextChangeListener(String result);
    }
    //endregion

    //region Getter
    public ImageView getIcon() {
        return icon;
    }

    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    public EditText getEditText() {
        return editText;
    }
    //endregion

    /**
     * Subclasses set their typeface here. It runs right after the views are inflated.
     */
    public void setFont() {
    }

    /**
     * Applies the font to both the typed text and the layout's hint and error text.
     */
    public void setTypeface(final Typeface typeface) {
        editText.setTypeface(typeface);
        inputLayout.setTypeface(typeface);
    }

    public void setHint(final int stringId){
        inputLayout.setHint(getContext().getString(
                stringId));
    }

    public void setHint(final String hint){
        inputLayout.setHint(hint);
    }

    /**
     * Focus moves to the field, which also refreshes the hint colour through the focus listener;
     * the next keystroke clears the error through the TextWatcher.
     */
    public void setError(int stringId) {
        inputLayout.setError(getContext().getText(stringId));
        editText.requestFocus();
    }

    /**
     * Takes the error off the field; its text stays.
     */
    public void reset() {
        clearError();
    }

    private void clearError(){
        inputLayout.setError(null);
    }
}
