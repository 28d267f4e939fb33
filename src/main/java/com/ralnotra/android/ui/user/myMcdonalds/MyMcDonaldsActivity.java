/*
 * Runs the entry screen for the account area, with taps for benefits, register, login and close,
 * plus a legal sentence whose linked part asks the presenter to open the terms. The presenter
 * answers through showTermsPage, which opens a web view. onCreate binds the views, attaches the
 * presenter, records the screen, builds the legal link and then builds and logs the analytics
 * bundle. Register and login both open for a result under request code 1, and an OK result under
 * that code closes this screen.
 */
package com.ralnotra.android.ui.user.myMcdonalds;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.benefit.BenefitActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.ralnotra.android.widget.textview.BaseTextView;

import javax.inject.Inject;

import unnamed.TrackingEvents;
import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.MyMcDonaldsPresenter;
import unnamed.MyMcDonaldsView;

/**
 * Activity representing the MyMcdonalds view
 */

public class MyMcDonaldsActivity extends NavigableActivity implements MyMcDonaldsView {

    /**
     * Built by the tracker in onCreate, filled with page fields by trackPageView, and passed as
     * the same object to BenefitActivity.start; it may be null, which trackPageView checks.
     */
    private Bundle analyticsBundle;

    @Inject
    public AnalyticsTracker fireBaseAnalyticsManager;

    @Inject
    public IntegerPreference favoriteRestaurantSitePreference;

    @BindView(R.id.textLegalInformation)
    TextView textLegalInformation;

    @BindView(R.id.tvBenefit)
    BaseTextView customTextView;

    @Inject
    public MyMcDonaldsPresenter myMcdonaldsPresenter;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the activities
     * above it are cleared instead of a second copy being stacked.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyMcDonaldsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mymcdonalds_activity_layout);
        // Must follow setContentView so the bound views exist, and must precede setLegalLinkText,
        // which uses textLegalInformation.
        ButterKnife.bind(this);

        myMcdonaldsPresenter.attachView(this);

        TrackingEvents.trackScreen(this, "InicioMyMcDonalds");

        setLegalLinkText(textLegalInformation);
        // Has to be assigned before trackPageView, which logs nothing while this is null.
        analyticsBundle = fireBaseAnalyticsManager.buildParams();
        trackPageView();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @OnClick(R.id.tvBenefit)
    public void onClickBenefits(){
        // The shared bundle already holds the page type and section written by trackPageView in
        // onCreate.
        BenefitActivity.start(this, analyticsBundle);
        overridePendingTransition(R.anim.in_right, R.anim.stay);

    }

    @OnClick(R.id.btnRegister)
    void clickRegister() {
        TrackingEvents.trackEvent(getBaseContext(), "inicio my mcd", "registrarse", "registrarse");
        fireBaseAnalyticsManager.sendEvent("user","MyMcdonalds","registro","cta");

        // Uses request code 1, so onActivityResult finishes this screen if registration returns
        // RESULT_OK.
        openScreenForResult(RegisterActivity.class);

        // Called right after starting the next screen so that it slides in from the right while
        // this one stays put.
        overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    @OnClick(R.id.btnLogin)public void onClickLogin() {
        fireBaseAnalyticsManager.sendEvent("user","MyMcdonalds","iniciar_sesion","cta");
        TrackingEvents.trackEvent(getBaseContext(), "inicio my mcd", "iniciar sesion", "iniciar sesion");

        openScreenForResult(LoginActivity.class);

        overridePendingTransition(R.anim.in_right, R.anim.stay);
    }

    /**
     * Register and login share request code 1, so onActivityResult reacts the same way to either
     * one.
     */
    private void openScreenForResult(Class screen) {
        Intent intent = new Intent(this, screen);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or non-OK result, or any other request code, leaves this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // The event is recorded before super so it fires for both the close icon (onClickClose)
        // and the system back button.
        TrackingEvents.trackEvent(getBaseContext(), "inicio my mcd", "cerrar", "cerrar");
        super.onBackPressed();
    }

    @Override
    public void showTermsPage(String url) {
        WebViewActivity.start(this, getString(R.string.terms_title), url);
    }

    /**
     * Links only the part of the full legal string that contains the click string, for example
     * full "Accept terms here" with part "terms" gives start 7 and end 12.
     */
    public void setLegalLinkText(TextView textView){
        String fullTextButton = getString(R.string.welcome_legal_button_text);
        SpannableString spannableString = new SpannableString(fullTextButton);
        String partialTextButton = getString(R.string.legal_button_text_click);
        int start = fullTextButton.indexOf(partialTextButton);
        int end;
        // If the click string is missing, the whole sentence becomes the link rather than nothing.
        if (start == -1) {
            start = 0;
            end = fullTextButton.length();
        } else {
            end = start + partialTextButton.length();
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                myMcdonaldsPresenter.openTerms();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.crazy_days_offer_orange));
                ds.setTypeface(Typeface.create(Typeface.createFromAsset(getAssets(), "fonts/ArchSans-Regular.otf"), Typeface.BOLD));
            }
        };

        // If setting the span or the text throws, the view is left empty instead of crashing
        // onCreate.
        try {
            spannableString.setSpan(clickableSpan, start, end, 0);

            // Without LinkMovementMethod the ClickableSpan would get no taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
        } catch (Exception e) {
            textView.setText("");
        }
    }


    /**
     * Writes page type and section into the shared bundle before logging, so the same keys stay in
     * the object later passed to the benefits screen.
     */
    public void trackPageView() {
        if(analyticsBundle != null) {
            analyticsBundle.putString(AnalyticsParams.PAGE_TYPE.getValue(),"portada");
            analyticsBundle.putString(AnalyticsParams.PAGE_SECTION.getValue(),"my_mcdonalds");
            fireBaseAnalyticsManager.logEvent("virtualpageview", analyticsBundle);
        }
    }

}
