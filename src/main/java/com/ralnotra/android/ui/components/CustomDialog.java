/*
 * Shows a titled message dialog with an icon, an optional text input and one or two buttons,
 * configured through the nested Builder. The Builder only records values; build() creates a fresh
 * CustomDialog, whose constructor inflates and binds the layout, then pushes each recorded value
 * into it in a fixed order. Click handling is done by the generated view binding, which forwards
 * button taps to onClickPositive and onClickNegative. Those handlers choose what to run from the
 * listener and callback fields the Builder filled in. Setting an input callback clears the
 * positive listener, so the input callback handles the positive click instead.
 */
package com.ralnotra.android.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.widget.CustomTextInputLayout;

import androidx.core.view.ViewCompat;

public class CustomDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in init; every field stays null until that call, so nothing may
     * touch them before the constructor finishes.
     */
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.edt_before_description) CustomTextInputLayout edtBeforeDescription;
    @BindView(R.id.edt_after_description) CustomTextInputLayout edtAfterDescription;
    @BindView(R.id.btn_positive) Button btnPositive;
    @BindView(R.id.btn_negative) Button btnNegative;

    /**
     * Dispatch state read by onClickPositive, checked in declaration order: positive listener,
     * then before-input, then after-input.
     */
    private PositiveListener positiveListener;
    private CancelListener cancelListener;
    private BeforeInputCallback beforeInputCallback;
    private AfterInputCallback afterInputCallback;

    /**
     * Set to this only after super.show() returns without throwing, so it is null when the dialog
     * was never shown; it is what the input callbacks receive as their dialog argument.
     */
    private CustomDialog shownDialog;

    /**
     * Calling init here means the views exist and are bound before any Builder apply step writes
     * to them.
     */
    public CustomDialog(Context context) {
        super(context);
        init(context);
    }

    public interface PositiveListener {
        void OnClickPositive();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface BeforeInputCallback {
        void onInput(final CustomDialog dialog, final EditText inputDescription);
    }

    public interface AfterInputCallback {
        void onInput(final CustomDialog dialog, final EditText inputDescription);
    }

    /**
     * Adds no methods, so any instance can be passed wherever a PositiveListener is expected.
     */
    public interface OnPositiveClickListener extends PositiveListener {
    }

    public interface OnNegativeClickListener {
        void OnClickNegative();
    }

    /**
     * Not called directly by the dialog; Builder.input wraps it in an AfterInputCallback.
     */
    public interface InputListener {
        void onForgotPasswordEmailEntered(final CustomDialog dialog, final EditText input);
    }


    /**
     * The order matters: the views must be bound before the icon elevation is set, and
     * requestWindowFeature has to run before setContentView, or Android rejects the feature
     * request.
     */
    public void init(Context context) {

        View dialog = createContentView(context);

        ButterKnife.bind(this, dialog);

        float elevation = getContext().getResources().getDimension(R.dimen.dialog_elevation);

        ViewCompat.setElevation(icon, elevation);

        // A transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(dialog);
    }

    /**
     * Inflated with a null parent, so layout parameters on the root element of the layout are not
     * applied. This method is public and non-final, so a subclass may return another view, but
     * that view must still contain every id bound above.
     */
    public View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
    }

    /**
     * Visibility is only ever switched to VISIBLE here, so when the Builder has disableIcon set,
     * the icon keeps whatever visibility the layout gives it.
     */
    private void setIconRes(int iconRes) {
        icon.setImageResource(iconRes);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * A resource title is set as a plain string, while a text title is parsed as HTML; for
     * example, "<b>Hi</b>" shows a bold "Hi" only through setTitleText.
     */
    private void setTitleRes(int titleRes) {
        title.setText(getContext().getResources().getString(titleRes));
    }

    private void setTitleText(String title) {
        this.title.setText(Html.fromHtml(title));
    }

    /**
     * Unlike the resource title, a resource description is also parsed as HTML.
     */
    private void setDescriptionRes(int descriptionRes) {
        description.setText(Html.fromHtml(getContext().getResources().getString(descriptionRes)));
    }

    private void setDescriptionText(String description) {
        this.description.setText(Html.fromHtml(description));
    }

    /**
     * The spannable is set without HTML parsing; LinkMovementMethod is what makes any clickable
     * spans in it respond to taps.
     */
    private void setDescriptionSpannable(SpannableString description) {
        this.description.setText(description);
        this.description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The input layout is revealed only here, so an input whose hint is never set stays as the
     * layout declares it.
     */
    private void setBeforeInputHint(int hintRes) {
        edtBeforeDescription.setVisibility(View.VISIBLE);
        edtBeforeDescription.setHint(hintRes);
    }

    private void setAfterInputHint(int hintRes) {
        edtAfterDescription.setVisibility(View.VISIBLE);
        edtAfterDescription.setHint(hintRes);
    }

    public void setPositiveTextRes(int positiveTextRes) {
        btnPositive.setText(positiveTextRes);
    }

    private void setPositiveText(String positiveText) {
        btnPositive.setText(positiveText);
    }

    /**
     * GONE also removes the button's space from the layout, not only its drawing.
     */
    public void hidePositiveButton() {
        btnPositive.setVisibility(View.GONE);
    }

    /**
     * Both negative-text setters force the button visible, so the negative button appears only
     * when a text is given.
     */
    public void setNegativeTextRes(int negativeTextRes) {
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(negativeTextRes);
    }

    private void setNegativeText(String negativeText) {
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(negativeText);
    }

    public void setPositiveListener(PositiveListener listener) {
        this.positiveListener = listener;
    }

    /**
     * Only the positive listener is cleared; the cancel listener and the input callbacks are kept.
     */
    private void clearListeners() {
        positiveListener = null;
    }

    public void setCancelListener(
            CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Clearing the positive listener first makes onClickPositive fall through to this input
     * callback instead of dismissing.
     */
    private void setBeforeInputCallback(
            BeforeInputCallback beforeInputCallback) {
        clearListeners();
        this.beforeInputCallback = beforeInputCallback;
    }

    private void setAfterInputCallback(
            AfterInputCallback afterInputCallback) {
        clearListeners();
        this.afterInputCallback = afterInputCallback;
    }

    /**
     * with, from and create are plain aliases of this factory and return a new Builder each time.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder with(Context context) {
        return builder(context);
    }

    public static Builder from(Context context) {
        return builder(context);
    }

    public static Builder create(Context context) {
        return builder(context);
    }

    /**
     * Collects configuration in its fields, where a resource id of 0 or an empty string means "not
     * set". build() turns that configuration into a new dialog, applying the sections in the order
     * icon, title, description, buttons, inputs, cancelable.
     */
    public static class Builder {

        /**
         * The icon is shown by default; without an iconRes it falls back to the info drawable.
         */
        private boolean showIcon = true;

        private final Context context;

        /**
         * Points to the dialog being built; each build() call replaces it with a new instance.
         */
        private CustomDialog dialog;

        private int iconRes;

        private int titleRes;
        private String titleText;

        int descriptionRes;
        private String descriptionText;
        private SpannableString descriptionSpannable;

        private int positiveTextRes;
        private String positiveText;
        private PositiveListener positiveListener;

        private int negativeTextRes;
        private String negativeText;
        private CancelListener cancelListener;

        private int beforeHintRes;
        private BeforeInputCallback beforeInputCallback;

        private int afterHintRes;
        private AfterInputCallback afterInputCallback;

        private boolean hidePositive;

        /**
         * Defaults to false, so a built dialog is not cancelled by touches outside it unless
         * cancelable() or setCanceledOnTouchOutside(true) was called.
         */
        private boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveListener(PositiveListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelListener(
                CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder disableIcon() {
            showIcon = false;
            return this;
        }

        public Builder setDescriptionRes(int descriptionRes) {
            this.descriptionRes = descriptionRes;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDescriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
            return this;
        }

        public Builder setPositiveTextRes(int positiveTextRes) {
            this.positiveTextRes = positiveTextRes;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeTextRes(int negativeTextRes) {
            this.negativeTextRes = negativeTextRes;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setAfterInput(AfterInputCallback callback, int hintRes) {
            this.afterInputCallback = callback;
            this.afterHintRes = hintRes;
            return this;
        }

        /**
         * Sets descriptionRes, which takes precedence over any description text in
         * applyDescription.
         */
        public Builder setDefaultErrorText() {
            setDescriptionRes(R.string.error_default);
            return this;
        }

        /**
         * applyButtons must run before applyInputs. For example, if both a positive listener and
         * an after-input callback are set, applyButtons installs the listener and the after-input
         * step then clears it, so the positive tap reaches the input callback.
         */
        public CustomDialog build() {
            dialog = new CustomDialog(context);
            applyIcon();
            applyTitle();
            applyDescription();
            applyButtons();
            applyInputs();
            applyCancelable();
            return dialog;
        }

        /**
         * Only the false case is applied; a true value leaves the dialog's own default behaviour
         * in place.
         */
        private void applyCancelable() {
            if (!canceledOnTouchOutside) {
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * An iconRes of 0 selects ic_info_dialog; when showIcon is false, nothing is applied.
         */
        private void applyIcon() {
            if (showIcon) {
                if (iconRes != 0) {
                    dialog.setIconRes(iconRes);
                } else {
                    dialog.setIconRes(R.drawable.ic_info_dialog);
                }
            }
        }

        /**
         * Precedence is resource, then text, then the info string; for example, titleRes 0 with
         * titleText "Error" shows "Error", while titleRes 0 with empty text shows the info string.
         */
        private void applyTitle() {
            if (titleRes != 0) {
                dialog.setTitleRes(titleRes);
            } else if (!TextUtils.isEmpty(titleText)) {
                dialog.setTitleText(titleText);
            } else {
                dialog.setTitleRes(R.string.info);
            }
        }

        /**
         * There is no fallback: with no description resource, text or spannable set, the layout's
         * description text is left unchanged.
         */
        private void applyDescription() {
            if (descriptionRes != 0) {
                dialog.setDescriptionRes(descriptionRes);
            } else if (!TextUtils.isEmpty(descriptionText)) {
                dialog.setDescriptionText(descriptionText);
            } else if (!TextUtils.isEmpty(descriptionSpannable)) {
                dialog.setDescriptionSpannable(descriptionSpannable);
            }
        }

        private void applyButtons() {
            applyPositiveButton();
            applyNegativeButton();
        }

        /**
         * Text precedence is resource, then string, then the accept string, so the positive button
         * always gets a label even when it is hidden afterwards.
         */
        private void applyPositiveButton() {
            if (positiveTextRes != 0) {
                dialog.setPositiveTextRes(positiveTextRes);
            } else if (!TextUtils.isEmpty(positiveText)) {
                dialog.setPositiveText(positiveText);
            } else {
                dialog.setPositiveTextRes(R.string.accept);
            }

            if (hidePositive) {
                dialog.hidePositiveButton();
            }

            // A null listener is not passed on, so any listener already on the dialog is left in
            // place.
            if (positiveListener != null) {
                dialog.setPositiveListener(positiveListener);
            }
        }

        /**
         * The negative button is made visible only through one of the two text branches; a cancel
         * listener alone does not show it.
         */
        private void applyNegativeButton() {
            if (negativeTextRes != 0) {
                dialog.setNegativeTextRes(negativeTextRes);
            } else if (!TextUtils.isEmpty(negativeText)) {
                dialog.setNegativeText(negativeText);
            }

            if (cancelListener != null) {
                dialog.setCancelListener(cancelListener);
            }
        }

        /**
         * Each input needs both a non-zero hint and a callback. If both inputs are configured,
         * onClickPositive checks the before-input callback first.
         */
        private void applyInputs() {
            if (beforeHintRes != 0 && beforeInputCallback != null) {
                dialog.setBeforeInputHint(beforeHintRes);
                dialog.setBeforeInputCallback(beforeInputCallback);
            }

            if (afterHintRes != 0 && afterInputCallback != null) {
                dialog.setAfterInputHint(afterHintRes);
                dialog.setAfterInputCallback(afterInputCallback);
            }
        }

        /**
         * Uses a local dialog from build() rather than the field; show() can throw
         * IllegalArgumentException if no valid window token is available.
         */
        public CustomDialog buildAndShow() {
            CustomDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * show, showDialog and create differ only in whether the dialog is shown: the first two
         * show it, create only builds.
         */
        public CustomDialog show() {
            return buildAndShow();
        }

        public CustomDialog showDialog() {
            return buildAndShow();
        }

        public CustomDialog create() {
            return build();
        }

        /**
         * These title, icon and message overloads just forward to the setters above and inherit
         * their precedence rules.
         */
        public Builder setTitle(int titleRes) {
            return setTitleRes(titleRes);
        }

        public Builder setTitle(String titleText) {
            return setTitleText(titleText);
        }

        public Builder title(int titleRes) {
            return setTitleRes(titleRes);
        }

        public Builder titleRes(int titleRes) {
            return setTitleRes(titleRes);
        }

        public Builder setIcon(int iconRes) {
            return setIconRes(iconRes);
        }

        public Builder icon(int iconRes) {
            return setIconRes(iconRes);
        }

        public Builder setMessageRes(int descriptionRes) {
            return setDescriptionRes(descriptionRes);
        }

        public Builder setMessage(int descriptionRes) {
            return setDescriptionRes(descriptionRes);
        }

        public Builder setMessage(String descriptionText) {
            return setDescriptionText(descriptionText);
        }

        public Builder message(int descriptionRes) {
            return setDescriptionRes(descriptionRes);
        }

        public Builder message(String descriptionText) {
            return setDescriptionText(descriptionText);
        }

        public Builder messageRes(int descriptionRes) {
            return setDescriptionRes(descriptionRes);
        }

        public Builder withMessage(int descriptionRes) {
            return setDescriptionRes(descriptionRes);
        }

        public Builder content(int descriptionRes) {
            return setDescriptionRes(descriptionRes);
        }

        /**
         * A text given after hidePositiveButton shows the button again (the forgot-password input
         * dialog submits through it).
         */
        public Builder setPositiveText(int positiveTextRes) {
            hidePositive = false;
            return setPositiveTextRes(positiveTextRes);
        }

        public Builder setPositiveButton(int positiveTextRes) {
            return setPositiveTextRes(positiveTextRes);
        }

        public Builder positive(String positiveText) {
            return setPositiveText(positiveText);
        }

        public Builder positiveRes(int positiveTextRes) {
            return setPositiveTextRes(positiveTextRes);
        }

        public Builder setAcceptText(String positiveText) {
            return setPositiveText(positiveText);
        }

        public Builder onPositive(PositiveListener listener) {
            return setPositiveListener(listener);
        }

        public Builder setOnAcceptListener(PositiveListener listener) {
            return setPositiveListener(listener);
        }

        /**
         * Applied after the positive text in applyPositiveButton, so the label is still set but
         * the button is removed from the layout.
         */
        public Builder hidePositiveButton() {
            this.hidePositive = true;
            return this;
        }

        public Builder setNegativeText(int negativeTextRes) {
            return setNegativeTextRes(negativeTextRes);
        }

        public Builder setNegativeButton(int negativeTextRes) {
            return setNegativeTextRes(negativeTextRes);
        }

        public Builder negative(String negativeText) {
            return setNegativeText(negativeText);
        }

        public Builder negativeRes(int negativeTextRes) {
            return setNegativeTextRes(negativeTextRes);
        }

        /**
         * Shows the negative button with the default cancel text.
         */
        public Builder withNegativeButton() {
            return setNegativeTextRes(R.string.cancel);
        }

        public Builder withCancel() {
            return setNegativeTextRes(R.string.cancel);
        }

        /**
         * The listener is captured and only called on a negative click, so a null listener fails
         * with a NullPointerException at click time, not here.
         */
        public Builder setNegativeListener(final OnNegativeClickListener listener) {
            return setCancelListener(new CancelListener() {
                @Override
                public void onCancel() {
                    listener.OnClickNegative();
                }
            });
        }

        /**
         * Like CustomDialog.clearListeners, drops the positive listener set so far.
         */
        public Builder clearListeners() {
            this.positiveListener = null;
            return this;
        }

        /**
         * Shorthand for setCanceledOnTouchOutside(true), which makes applyCancelable skip its
         * false call.
         */
        public Builder cancelable() {
            return setCanceledOnTouchOutside(true);
        }

        public Builder setAfterInputCallback(AfterInputCallback callback, int hintRes) {
            return setAfterInput(callback, hintRes);
        }

        /**
         * Adapts an InputListener to the after-input slot, so it shares setAfterInput's rule that
         * a hint resource of 0 disables the input.
         */
        public Builder input(final InputListener listener, int hintRes) {
            return setAfterInput(new AfterInputCallback() {
                @Override
                public void onInput(CustomDialog dialog, EditText inputDescription) {
                    listener.onForgotPasswordEmailEntered(dialog, inputDescription);
                }
            }, hintRes);
        }
    }

    /**
     * Turns the window-token failure into an IllegalArgumentException with an explanatory message;
     * shownDialog is only set when the show succeeds.
     */
    @Override
    public void show() {
        try {
            super.show();
            shownDialog = this;
        } catch (WindowManager.BadTokenException exception) {
            throw new IllegalArgumentException(
                    "Bad window token, you cannot show a dialog before"
                            + " an Activity is created or after it's hidden");
        }
    }

    /**
     * Only the positive-listener branch and the final fallback dismiss the dialog; after an input
     * callback the dialog stays open unless the callback dismisses it.
     */
    @OnClick(R.id.btn_positive) void onClickPositive() {
        if (this.positiveListener != null) {
            this.positiveListener.OnClickPositive();
            dismiss();
        } else if (this.beforeInputCallback != null) {
            this.beforeInputCallback.onInput(shownDialog, edtBeforeDescription.getEditText());
        } else if (this.afterInputCallback != null) {
            this.afterInputCallback.onInput(shownDialog, edtAfterDescription.getEditText());
        } else {
            dismiss();
        }
    }

    /**
     * The cancel listener, if any, runs before dismissal, and the dialog is dismissed whether or
     * not a listener is set.
     */
    @OnClick(R.id.btn_negative) void onClickNegative() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

}
