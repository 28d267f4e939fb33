/*
 * Shows a rating prompt as a dialog without a title that switches among four panels. It starts on
 * a choose panel and shows the like, regular or dislike panel for the button tapped. ButterKnife
 * binds the panels in onViewCreated, so showLayout can only run after that binding. The rate
 * button opens a store page and the two email buttons open a mail chooser; each passes false to
 * ReviewPreferences.setShowReview and dismisses. The close icon instead saves the current time and
 * dismisses allowing state loss.
 */
package com.ralnotra.android.ui.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;

import com.daltetra.reviewssdk.library.utils.ReviewPreferences;

public class ReviewChooseDialogFragment extends DialogFragment {

    /**
     * Four sibling panels, of which showLayout keeps exactly one visible; mLayoutUnknow is the
     * panel for the regular answer.
     */
    @BindView(R.id.rating_choose_layout) protected View mLayoutChoose;
    @BindView(R.id.rating_like_layout) protected View mLayoutLike;
    @BindView(R.id.rating_notlike_layout) protected View mLayoutDislike;
    @BindView(R.id.rating_regular_layout) protected View mLayoutUnknow;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, which is why it is called
        // here while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside taps don't cancel the prompt, so it normally ends through one of its buttons.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // This runs in onStart, after the dialog exists, so the full-width, content-height
            // size replaces the size the dialog theme would give.
            dialog.getWindow().setLayout(width, height);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.rating_choose_dialog_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before showLayout, since the panel fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, view);

        // Every new view starts on the choose panel; the panel picked earlier is not kept when the
        // view is recreated.
        showLayout(0);
    }

    @OnClick(R.id.rating_like_button)
    protected void onClickLike() {
        showLayout(1);
    }

    @OnClick(R.id.rating_regular_button)
    protected void onClickRegular() {
        showLayout(2);
    }

    @OnClick(R.id.rating_notlike_button)
    protected void onClickNotLike() {
        showLayout(3);
    }

    @OnClick(R.id.rating_rate_button)
    protected void onClickRate() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.android");
        // The store page opens through an ACTION_VIEW intent on a web URI, so either a store app
        // or a browser can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, uri ));

        // This is the same step sendEmail takes after its chooser, so rating and emailing both end
        // with this flag set to false.
        ReviewPreferences.setShowReview(getActivity(), false);

        dismiss();
    }

    @OnClick(R.id.rating_emailregular_button)
    protected void onClickEmailRegular() {
        sendEmail();
    }

    @OnClick(R.id.rating_emailnotlike_button)
    protected void onClickEmailNotLike() {
        sendEmail();
    }

    @OnClick(R.id.rating_image_close)
    protected void onClickClose() {
        // Close only puts the prompt off (saves the time) instead of turning it off, unlike rate and email.
        ReviewPreferences.saveCurrentTime(getActivity());

        dismissAllowingStateLoss();
    }

    /**
     * Send email to support mail
     */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

        // The mailto URI leaves the subject empty and puts the recipient in the to query field;
        // ACTION_SENDTO with a mailto scheme restricts the chooser to apps that handle mail.
        emailIntent.setData(Uri.parse("mailto:?" +
                "subject=" +
                "&to=support@mail.example")); // send support mail

        // The chooser title comes from R.string.send, and the user picks the mail app each time.
        startActivity(Intent.createChooser(emailIntent, getText(R.string.send)));

        ReviewPreferences.setShowReview(getActivity(), false);

        dismiss();
    }

    /**
     * Show dialog fragment choose layout
     */
    private void showLayout(int selectLayout) {
        // The numbers map to panels as follows: 0 is choose, 1 is like, 2 is regular
        // (mLayoutUnknow) and 3 is dislike, and any other value changes nothing. For example,
        // onClickNotLike passes 3, which hides the other three panels and shows mLayoutDislike.
        switch (selectLayout){
            case 0:
                mLayoutChoose.setVisibility(View.VISIBLE);
                mLayoutLike.setVisibility(View.GONE);
                mLayoutDislike.setVisibility(View.GONE);
                mLayoutUnknow.setVisibility(View.GONE);
                break;
            case 1:
                mLayoutChoose.setVisibility(View.GONE);
                mLayoutLike.setVisibility(View.VISIBLE);
                mLayoutDislike.setVisibility(View.GONE);
                mLayoutUnknow.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutChoose.setVisibility(View.GONE);
                mLayoutLike.setVisibility(View.GONE);
                mLayoutDislike.setVisibility(View.GONE);
                mLayoutUnknow.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLayoutChoose.setVisibility(View.GONE);
                mLayoutLike.setVisibility(View.GONE);
                mLayoutDislike.setVisibility(View.VISIBLE);
                mLayoutUnknow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
