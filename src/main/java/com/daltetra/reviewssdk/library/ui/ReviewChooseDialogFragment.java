/*
 * Runs a review prompt as a DialogFragment that moves between pages inside one inflated view.
 * First it offers good, regular and bad choices. "Good" leads to a page that opens the review URL,
 * and the other two lead to pages that send an opinion by mail. newInstance packs the settings
 * into arguments, onCreate unpacks them into fields, and onCreateView uses those fields to pick
 * text or image choices, fonts, button colour and which optional controls to show. Each exit path
 * records a choice in ReviewPreferences and then dismisses: rating, mailing and "don't ask again"
 * turn the review off, while "remember" and close save the current time.
 */
package com.daltetra.reviewssdk.library.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltetra.reviewssdk.library.utils.ReviewPreferences;
import com.ralnotra.android.R;

public class ReviewChooseDialogFragment extends DialogFragment {

    /**
     * Page codes understood by showPage; PAGE_0 is the first choice page.
     */
    private static final int PAGE_0 = 0;
    private static final int PAGE_LIKE = 1;
    private static final int PAGE_UNKNOWN = 2;
    private static final int PAGE_NOTLIKE = 3;

    private View chooseLayout, likeLayout, notLikeLayout, unknownLayout;

    /**
     * These initial values hold only when no arguments exist; otherwise onCreate overwrites them,
     * with null or false for any missing key.
     */
    private String reviewUrl = "", subject = "", body = "", regularFontPath = "", boldFontPath = "";
    private boolean showCloseButton = false, showAskRemember = true, showTextChoices = false;
    /**
     * Treated as a colour resource id by applyButtonColor; 0 means the layout's own colours are
     * kept.
     */
    private int buttonColor;

    /**
     * The three choice listeners only switch pages and write nothing to ReviewPreferences, so the
     * user can still leave from the next page.
     */
    View.OnClickListener onGoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPage(PAGE_LIKE);
        }
    };

    View.OnClickListener onRegularClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPage(PAGE_UNKNOWN);
        }
    };

    View.OnClickListener onBadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPage(PAGE_NOTLIKE);
        }
    };

    View.OnClickListener onRateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Uri uri;
            // A null or empty reviewUrl falls back to the store page of the host app, e.g. package
            // "com.example.app" gives "...details?id=com.example.app".
            if (TextUtils.isEmpty(reviewUrl)) {
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" +
                        getActivity().getPackageName());
            } else {
                uri = Uri.parse(reviewUrl);
            }
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // Rating turns the review off for good before the dialog closes.
            ReviewPreferences.setShowReview(getActivity(), false);
            ReviewChooseDialogFragment.this.dismiss();
        }
    };

    /**
     * The bad and unknown pages share sendOpinion, which also turns the review off.
     */
    View.OnClickListener onSendBadOpinionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendOpinion();
        }
    };

    View.OnClickListener onSendUnknownOpinionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendOpinion();
        }
    };

    View.OnClickListener onDontAskAgainListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Turns the review off, unlike onRememberListener, which only stores the current time.
            ReviewPreferences.setShowReview(getActivity(), false);
            ReviewChooseDialogFragment.this.dismiss();
        }
    };

    View.OnClickListener onRememberListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ReviewPreferences.saveCurrentTime(getActivity());
            ReviewChooseDialogFragment.this.dismiss();
        }
    };

    /**
     * Closing acts exactly like "remember": it saves the time rather than turning the review off.
     */
    View.OnClickListener onCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ReviewPreferences.saveCurrentTime(getActivity());
            ReviewChooseDialogFragment.this.dismiss();
        }
    };

    /**
     * The argument keys written here must match the ones read in onCreate. Arguments are kept by
     * the fragment framework, so the settings outlive recreation of the fragment.
     */
    public static ReviewChooseDialogFragment newInstance(String body,
                                                         String subject,
                                                         String reviewUrl,
                                                         boolean showChoicesText,
                                                         String regularFontPath,
                                                         String boldFontPath,
                                                         int buttonColor,
                                                         boolean showCloseButton,
                                                         boolean showAskRemember) {
        ReviewChooseDialogFragment dialogFragment = new ReviewChooseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extrato", body);
        bundle.putString("extrasubject", subject);
        bundle.putString("extraurl", reviewUrl);
        bundle.putBoolean("extrabuttontext", showChoicesText);
        bundle.putString("extrafontbold", boldFontPath);
        bundle.putString("extrafontreg", regularFontPath);
        bundle.putInt("extracolorbutton", buttonColor);
        bundle.putBoolean("extraclosebutton", showCloseButton);
        bundle.putBoolean("extraaskrememberbutton", showAskRemember);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the fragment sets its content, as window features require.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not dismiss the dialog, so it only closes through one of the listeners
        // that write to ReviewPreferences first; the back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the field initial values stay in force.
        if (getArguments() != null) {
            body = getArguments().getString("extrato");
            subject = getArguments().getString("extrasubject");
            reviewUrl = getArguments().getString("extraurl");
            showTextChoices = getArguments().getBoolean("extrabuttontext");
            regularFontPath = getArguments().getString("extrafontreg");
            boldFontPath = getArguments().getString("extrafontbold");
            buttonColor = getArguments().getInt("extracolorbutton");
            showCloseButton = getArguments().getBoolean("extraclosebutton");
            showAskRemember = getArguments().getBoolean("extraaskrememberbutton");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_dialog_review_choose, container, false);

        chooseLayout = rootView.findViewById(R.id.layout_choose);
        likeLayout = rootView.findViewById(R.id.layout_like);
        notLikeLayout = rootView.findViewById(R.id.layout_not_like);
        unknownLayout = rootView.findViewById(R.id.layout_unknow);
        View chooseImagesLayout = rootView.findViewById(R.id.layout_choose_images);
        View chooseTextLayout = rootView.findViewById(R.id.layout_choose_text);

        TextView dontAskAgainButton = (TextView) rootView.findViewById(R.id.tvDontAskAgain);
        TextView rememberButton = (TextView) rootView.findViewById(R.id.tvRemember);

        TextView chooseGoodButton = (TextView) rootView.findViewById(R.id.textGood);
        TextView chooseRegularButton = (TextView) rootView.findViewById(R.id.textRegular);
        TextView chooseBadButton = (TextView) rootView.findViewById(R.id.textBad);

        TextView goodButton = (TextView) rootView.findViewById(R.id.tvThanks);
        TextView regularTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        TextView rateButton = (TextView) rootView.findViewById(R.id.tvRate);
        TextView sendMailBadButton = (TextView) rootView.findViewById(R.id.tvSendBadOpinion);
        TextView sendMailUnknownButton = (TextView) rootView.findViewById(R.id.tvSendUnkownOpinion);
        TextView actionDescription = (TextView) rootView.findViewById(R.id.tvActionDescription);

        View closeButton = rootView.findViewById(R.id.close);
        View askOrRemember = rootView.findViewById(R.id.askOrRememberLayout);

        // Only one of the two choice layouts stays visible, and only its three controls get the
        // choice listeners.
        if (showTextChoices) {
            chooseImagesLayout.setVisibility(View.GONE);
            chooseGoodButton.setOnClickListener(onGoodClickListener);
            chooseRegularButton.setOnClickListener(onRegularClickListener);
            chooseBadButton.setOnClickListener(onBadClickListener);
        } else {
            chooseTextLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.btnGood).setOnClickListener(onGoodClickListener);
            rootView.findViewById(R.id.btnRegular).setOnClickListener(onRegularClickListener);
            rootView.findViewById(R.id.btnBad).setOnClickListener(onBadClickListener);
        }

        rateButton.setOnClickListener(onRateClickListener);
        sendMailBadButton.setOnClickListener(onSendBadOpinionListener);
        sendMailUnknownButton.setOnClickListener(onSendUnknownOpinionListener);
        dontAskAgainButton.setOnClickListener(onDontAskAgainListener);
        rememberButton.setOnClickListener(onRememberListener);
        closeButton.setOnClickListener(onCloseListener);

        // Fonts are applied only when a path is given; the path is read from the app's assets.
        if (!TextUtils.isEmpty(regularFontPath)) {
            applyRegularFont(dontAskAgainButton);
            applyRegularFont(rememberButton);
            applyRegularFont(chooseBadButton);
            applyRegularFont(chooseGoodButton);
            applyRegularFont(chooseRegularButton);
            applyRegularFont(rateButton);
            applyRegularFont(sendMailBadButton);
            applyRegularFont(sendMailUnknownButton);
            applyRegularFont(actionDescription);
        }

        if (!TextUtils.isEmpty(boldFontPath)) {
            applyBoldFont(regularTitle);
            applyBoldFont(goodButton);
        }

        // Only the good choice and the three action buttons are recoloured; the image choices and
        // "remember" keep their own look.
        if (buttonColor != 0) {
            applyButtonColor(chooseGoodButton);
            applyButtonColor(sendMailBadButton);
            applyButtonColor(sendMailUnknownButton);
            applyButtonColor(rateButton);
        }

        if (!showCloseButton) {
            closeButton.setVisibility(View.GONE);
        }

        if (!showAskRemember) {
            askOrRemember.setVisibility(View.GONE);
        }

        // Every new view starts on the choice page, whatever page was shown before.
        showPage(PAGE_0);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to full width, with its height following the content;
            // this is done in onStart because the window exists by then.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void sendOpinion() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The mailto URI has an empty address part; subject is URL-encoded, and body is appended
        // unchanged as the "to" parameter.
        intent.setData(Uri.parse("mailto:?subject=" + Uri.encode(subject) + "&to=" + body));
        // A chooser lets the user pick the mail app; the review is then turned off and the dialog
        // closed.
        startActivity(Intent.createChooser(intent, getText(R.string.review_notlike_sendopinion)));

        ReviewPreferences.setShowReview(getActivity(), false);
        ReviewChooseDialogFragment.this.dismiss();
    }

    private void applyButtonColor(TextView textView) {
        // Resolves buttonColor through ContextCompat, so it must be a valid colour resource id,
        // not a raw ARGB value.
        textView.setBackgroundColor(ContextCompat.getColor(getActivity(), buttonColor));
    }

    private void applyRegularFont(TextView textView) {
        setFont(textView, regularFontPath);
    }

    private void applyBoldFont(TextView textView) {
        setFont(textView, boldFontPath);
    }

    private void setFont(TextView textView, String fontPath) {
        // A Typeface is created from assets on each call, so applying nine regular-font views
        // loads the same file nine times.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
        textView.setTypeface(tf);
    }

    /**
     * The choice layout is made INVISIBLE rather than GONE, so it keeps its space and the dialog
     * keeps its height when another page is shown. An unknown page code leaves all visibilities
     * unchanged.
     */
    private void showPage(int page) {
        switch (page) {
            case PAGE_0:
                chooseLayout.setVisibility(View.VISIBLE);
                likeLayout.setVisibility(View.GONE);
                notLikeLayout.setVisibility(View.GONE);
                unknownLayout.setVisibility(View.GONE);
                break;
            case PAGE_LIKE:
                chooseLayout.setVisibility(View.INVISIBLE);
                likeLayout.setVisibility(View.VISIBLE);
                notLikeLayout.setVisibility(View.GONE);
                unknownLayout.setVisibility(View.GONE);
                break;
            case PAGE_UNKNOWN:
                chooseLayout.setVisibility(View.INVISIBLE);
                likeLayout.setVisibility(View.GONE);
                notLikeLayout.setVisibility(View.GONE);
                unknownLayout.setVisibility(View.VISIBLE);
                break;
            case PAGE_NOTLIKE:
                chooseLayout.setVisibility(View.INVISIBLE);
                likeLayout.setVisibility(View.GONE);
                notLikeLayout.setVisibility(View.VISIBLE);
                unknownLayout.setVisibility(View.GONE);
                break;
        }
    }
}
