/*
 * Shows a popup with a title, a description and a positive and a negative button, set up through
 * the nested Builder. The constructor inflates the layout and binds the views, so the private
 * setters work only on a constructed dialog. Builder.create() builds the dialog, then applies the
 * title, message, buttons and outside-touch setting in that order. A click on either button runs
 * the stored listener, if one is set, and then dismisses the dialog. show() turns a missing window
 * token into an IllegalArgumentException.
 */
package com.ralnotra.android.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;

import unnamed.ComboNavigationHelper;

public class CustomDialogDelivery extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;

    private NegativeClickListener negativeListener;
    private PositiveClickListener positiveListener;

    public CustomDialogDelivery(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Binding must come before any setter runs, because the setters write straight to the bound
     * TextView and Button fields.
     */
    public void initView(Context context) {
        View contentView = inflateView(context);
        ButterKnife.bind(this, contentView);
        getContext().getResources().getDimension(R.dimen.dialog_elevation);
        // A transparent window background means only what the inflated layout draws is visible
        // around the content.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The window feature must be requested before setContentView on the next line, because
        // Android rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    public View inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout parameters of the layout's root element are not resolved
        // at this point.
        return inflater.inflate(R.layout.custom_dialog_delivery, null);
    }

    private void setTitleRes(@StringRes int titleRes) {
        // The resource string is set as it is, with no HTML parsing, unlike setTitleText and
        // setMessageRes.
        title.setText(getContext().getResources().getString(titleRes));
    }

    private void setTitleText(String title) {
        // Html.fromHtml turns markup in the text into styled spans, so tags such as bold show as
        // formatting rather than as text.
        this.title.setText(Html.fromHtml(title));
    }

    private void setMessageRes(@StringRes int messageRes) {
        description.setText(Html.fromHtml(getContext().getResources().getString(messageRes)));
    }

    // Shows the message with the highlighted part in bold, or as HTML when there is nothing to highlight
    private void setHighlightedMessage(String message, String highlight) {
        if (ComboNavigationHelper.isEmpty(highlight)) {
            description.setText(Html.fromHtml(message));
        } else {
            // In this branch the message is used as plain text, so HTML tags are not interpreted.
            // The bold bounds come from the helper, and setSpan throws if they fall outside the
            // text or if the end comes before the start.
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            builder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    ComboNavigationHelper.getStartIndex(message, highlight),
                    ComboNavigationHelper.getEndIndex(message, highlight),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            description.setText(builder);
        }
    }

    private void setSpannableMessage(SpannableString message) {
        description.setText(message);
        // LinkMovementMethod makes clickable spans in the text react to taps, which plain setText
        // does not do.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setPositiveTextRes(@StringRes int accept) {
        btnPositive.setText(accept);
    }

    private void setPositiveText(String accept) {
        btnPositive.setText(accept);
    }

    private void hidePositiveButton() {
        btnPositive.setVisibility(View.GONE);
    }

    private void setNegativeTextRes(@StringRes int decline) {
        // Giving the negative button text also makes it visible, so its visibility follows whether
        // applyNegative found any text.
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(decline);
    }

    private void setNegativeText(String decline) {
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(decline);
    }

    private void setPositiveListener(PositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    private void setNegativeListener(NegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @UiThread
    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // Android throws BadTokenException when the window's owner is no longer valid, and
            // this rethrows it as an IllegalArgumentException with an explanation.
            throw new IllegalArgumentException(
                    "Bad window token, you cannot show a dialog before an Activity is created or after it's hidden");
        }
    }

    @OnClick(R.id.btn_positive)
    void onClickPositive() {
        // The listener runs before dismiss, so it sees the dialog still showing. With no listener
        // the click only closes the dialog.
        if (positiveListener != null) {
            positiveListener.onPositiveClick();
            dismiss();
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.btn_negative)
    void onClickNegative() {
        // The negative click closes the dialog whether or not a listener is set.
        if (negativeListener != null) {
            negativeListener.onNegativeClick();
        }
        dismiss();

    }

    public interface PositiveClickListener {
        void onPositiveClick();
    }

    public interface NegativeClickListener {
        void onNegativeClick();
    }

    /**
     * Stores settings without touching any view until create(). Each call to create() builds a new
     * dialog and replaces the one held in the dialog field.
     */
    public static class Builder {

        private final Context context;

        @StringRes
        private int titleRes;
        private String title;

        private String highlightText;

        @DrawableRes
        private int iconRes;

        @StringRes
        int messageRes;

        private String message;

        private SpannableString spannableMessage;


        @StringRes
        private int positiveTextRes;
        private String positiveText;
        @StringRes
        private int negativeTextRes;
        private String negativeText;

        private PositiveClickListener positiveListener;
        private NegativeClickListener negativeListener;
        private CustomDialogDelivery dialog;

        private boolean hidePositive;
        /**
         * It defaults to false, so unless it is set, applyOutsideTouch stops touches outside the
         * dialog from closing it.
         */
        private boolean allowOutsideTouch;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder withPositiveListener(PositiveClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder withNegativeListener(NegativeClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder withTitleRes(@StringRes int title) {
            this.titleRes = title;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withHighlight(String highlightTitle) {
            this.highlightText = highlightTitle;
            return this;
        }

        public Builder withIconRes(@DrawableRes int icon) {
            this.iconRes = icon;
            return this;
        }

        public Builder withMessageRes(@StringRes int message) {
            this.messageRes = message;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withPositiveText(String accept) {
            this.positiveText = accept;
            return this;
        }

        public Builder withNegativeText(String decline) {
            this.negativeText = decline;
            return this;
        }

        public Builder withErrorMessage() {
            this.withMessageRes(R.string.error_default);
            return this;
        }

        /**
         * Each apply step writes to the dialog that was just constructed, so constructing it must
         * come first.
         */
        public CustomDialogDelivery create() {
            dialog = new CustomDialogDelivery(context);
            applyTitle();
            applyMessage();
            applyButtons();
            applyOutsideTouch();
            return dialog;
        }

        private void applyOutsideTouch() {
            if (!allowOutsideTouch) {
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        private void applyTitle() {
            // Zero counts as "no resource". When both are set, the resource wins: withTitleRes(x)
            // together with withTitle("Hi") shows the text of x.
            if (titleRes != 0) {
                dialog.setTitleRes(titleRes);
            } else if (!TextUtils.isEmpty(title)) {
                dialog.setTitleText(title);
            }
        }

        private void applyMessage() {
            // The message sources are checked in order: resource, then plain string (with optional
            // highlight), then spannable text. Only the first one present is used.
            if (messageRes != 0) {
                dialog.setMessageRes(messageRes);
            } else if (!TextUtils.isEmpty(message)) {
                dialog.setHighlightedMessage(message, highlightText);
            } else if(!TextUtils.isEmpty(spannableMessage)){
                dialog.setSpannableMessage(spannableMessage);
            }
        }

        private void applyButtons() {
            applyPositive();
            applyNegative();
        }

        private void applyPositive() {
            // If no text is given, the button shows R.string.accept, so the positive button always
            // has a label.
            if (positiveTextRes != 0) {
                dialog.setPositiveTextRes(positiveTextRes);
            } else if (!TextUtils.isEmpty(positiveText)) {
                dialog.setPositiveText(positiveText);
            } else {
                dialog.setPositiveTextRes(R.string.accept);
            }
            // Hiding runs after the text is set, so the label is still assigned but the button
            // takes no space.
            if (hidePositive) {
                dialog.hidePositiveButton();
            }
            if (positiveListener != null) {
                dialog.setPositiveListener(positiveListener);
            }
        }

        private void applyNegative() {
            // If no negative text is given, the button's visibility is left as the layout defines
            // it.
            if (negativeTextRes != 0) {
                dialog.setNegativeTextRes(negativeTextRes);
            } else if (!TextUtils.isEmpty(negativeText)) {
                dialog.setNegativeText(negativeText);
            }
            if (negativeListener != null) {
                dialog.setNegativeListener(negativeListener);
            }
        }

        @UiThread
        public CustomDialogDelivery createAndShow() {
            // It must run on the UI thread, like show(), which can throw if the Activity cannot
            // host a window.
            CustomDialogDelivery dialog = create();
            dialog.show();
            return dialog;
        }
    }

}
