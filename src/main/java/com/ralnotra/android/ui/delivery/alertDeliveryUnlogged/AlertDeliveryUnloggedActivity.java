/*
 * Screen where a user enters an email and accepts legal switches to sign up for a delivery alert,
 * with a presenter deciding what is shown and checked. initView inflates the layout, binds the
 * views, attaches and starts the presenter, and reads the optional token extra. It then turns the
 * three legal texts into links to web pages whose URLs come from presenter getters. The presenter
 * drives the screen through the view interface: its show and hide calls toggle the email field and
 * the two option sections, and its validity checks read the switches. Accept passes the token and
 * email to the presenter, and the positive button of either thanks dialog returns RESULT_OK with a
 * GO_MCDELIVERY extra and finishes.
 */
package com.ralnotra.android.ui.delivery.alertDeliveryUnlogged;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.WebViewActivity;

import javax.inject.Inject;

import unnamed.AlertDeliveryUnloggedPresenter;
import unnamed.AlertDeliveryView;
import unnamed.AnalyticsTracker;
import unnamed.FontProvider;

public class AlertDeliveryUnloggedActivity extends NavigableActivity implements AlertDeliveryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.tvTermsConditions)
    TextView tvTermsConditions;
    @BindView(R.id.tvPrivacity)
    TextView tvPrivacity;
    @BindView(R.id.tvCookiesPolicy)
    TextView tvCookiesPolicy;
    @BindView(R.id.tvConditionsNoService)
    TextView tvConditionsNoService;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.swTermsConditions)
    SwitchCompat swTermsConditions;
    @BindView(R.id.swPrivacity)
    SwitchCompat swPrivacity;
    @BindView(R.id.swCookiesPolicy)
    SwitchCompat swCookiesPolicy;
    @BindView(R.id.checkBusinessCommunications)
    SwitchCompat checkBusinessCommunications;
    @BindView(R.id.viewBusinessCommunications)
    View viewBusinessCommunications;
    @BindView(R.id.viewTermsAndConditions)
    View viewTermsAndConditions;

    /**
     * Both injected fields stay null until injectDependencies runs, and initView calls both of
     * them, so injection has to happen before onCreate reaches initView.
     */
    @Inject
    public AlertDeliveryUnloggedPresenter presenter;
    @Inject
    public AnalyticsTracker mcdTracker;

    /**
     * Value of the launching intent's extra_token. It is null when the intent has no extras or no
     * such key, and it is passed unchanged to the presenter on accept.
     */
    private String token;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // fails if one is missing.
        setContentView(R.layout.activity_delivery_alert_delivery_unlogged);
        ButterKnife.bind(this);
        // The view is attached before start, so any call that start makes on the view has a
        // target.
        presenter.setView(this);
        presenter.start();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) token = extras.getString("extra_token");
        setupToolbar();
        // These run after binding because they rewrite the current text of the bound TextViews.
        makeTermsClickable(tvTermsConditions);
        makePrivacyClickable(tvPrivacity);
        makeCookiesClickable(tvCookiesPolicy);
        mcdTracker.trackAppsFlyerEvent(this, "McDelivery", "newemail");
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar. The built-in title is hidden because the title goes in tvTitle instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle.setText(R.string.delivery_title);
        // The up arrow goes through onBackClicked so the tap is tracked and the slide-down exit
        // animation is applied.
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(final View view) {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "atras");
        onBackPressed();
        // Set right after onBackPressed so it applies to the transition that call starts.
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
    }

    @OnClick(R.id.btnAccept)
    public void onClickAccept() {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "validar");
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "mail");
        // Validation is left to the presenter. The email is passed exactly as typed, and token may
        // be null.
        presenter.validateAndSubmit(token, etEmail.getText().toString());
    }

    @OnClick(R.id.tvConditionsNoService)
    public void onClickConditions() {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "vercondiciones");
        openConditionsWebView();
    }

    /**
     * Each switch handler only sends a tracking event, whichever way the switch moved. The checked
     * state is read later by the is*Accepted methods.
     */
    @OnCheckedChanged(R.id.swTermsConditions)
    public void onCheckChangedTermsConditions() {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "terminos");
    }

    @OnCheckedChanged(R.id.swPrivacity)
    public void onCheckChangedPrivacity() {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "privacidad");
    }

    @OnCheckedChanged(R.id.swCookiesPolicy)
    public void onCheckChangedCookies() {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "cookies");
    }

    @OnCheckedChanged(R.id.checkBusinessCommunications)
    public void onCheckChangedBusinessCommunications() {
        mcdTracker.trackGoogleEvent("mcdelivery", "checks", "comunica");
    }

    @Override
    public void showEmailError() {
        CustomDialog.builder(this).setDescriptionRes(R.string.error_email).show();
    }

    @Override
    public void showDefaultError() {
        CustomDialog.builder(this).setTitleText(getString(R.string.ups)).setDescriptionRes(R.string.error_default).show();
    }

    @Override
    public void showLoggedThanksDialog() {
        // Only the positive button ends the screen. It records an event, returns RESULT_OK with
        // the GO_MCDELIVERY extra to the caller, and finishes.
        CustomDialog.builder(this).setTitleText(getString(R.string.delivery_alert_logged_thanks_title)).setPositiveText(getString(R.string.accept))
                .setDescriptionText(getString(R.string.delivery_alert_logged_thanks_message)).setPositiveListener(new CustomDialog.PositiveListener() {
            @Override
            public void OnClickPositive () {
                mcdTracker.trackAppsFlyerEvent(getBaseContext(), "McDelivery", "newemailregistrado");
                final Intent intent = new Intent();
                intent.putExtra("GO_MCDELIVERY", "GO_MCDELIVERY");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }).show();
    }

    @Override
    public void showNoLoggedThanksDialog() {
        // Gives the same result and finish as the logged dialog; only the title, the message and
        // the tracked event differ.
        CustomDialog.builder(this).setTitleText(getString(R.string.delivery_alert_no_logged_thanks_title))
                .setDescriptionText(getString(R.string.delivery_alert_no_logged_thanks_message)).setPositiveText(getString(R.string.accept))
                .setPositiveListener(new CustomDialog.PositiveListener() {
                    @Override
                    public void OnClickPositive () {
                        mcdTracker.trackGoogleEvent("mcdelivery", "checkspop", "aceptar");
                        final Intent intent = new Intent();
                        intent.putExtra("GO_MCDELIVERY", "GO_MCDELIVERY");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // register and unregister are paired with resume and pause, so the presenter stays
        // registered only while the activity is resumed.
        presenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    public void showTermsNotAcceptedDialog() {
        CustomDialog.builder(this).setDescriptionText(getString(R.string.delivery_terms_not_accepted)).show();
    }

    @Override
    public void showCookiesNotAcceptedDialog() {
        CustomDialog.builder(this).setDescriptionText(getString(R.string.delivery_cookies_not_accepted)).show();
    }

    @Override
    public void showPolicyNotAcceptedDialog() {
        // Unlike the other not-accepted dialogs, this one also sends a tracking event when shown,
        // including when it is reached through showZipCodeError.
        mcdTracker.trackAppsFlyerEvent(getBaseContext(), "McDelivery", "newprivacidadpopup");
        CustomDialog.builder(this).setDescriptionText(getString(R.string.delivery_policy_not_accepted)).show();
    }

    @Override
    public void showCommercialNotAcceptedDialog() {
        CustomDialog.builder(this).setDescriptionRes(R.string.delivery_comercial_not_accepted).show();
    }

    @Override
    public void hideBusinessCommunications() {
        viewBusinessCommunications.setVisibility(View.GONE);
    }

    @Override
    public void hideTermsAndConditions() { viewTermsAndConditions.setVisibility(View.GONE); }

    @Override
    public void showBusinessCommunications() {
        viewBusinessCommunications.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTermsAndConditions() { viewTermsAndConditions.setVisibility(View.VISIBLE); }

    // A hidden section counts as accepted.
    @Override
    public boolean isBusinessCommunicationsAccepted() {
        return viewBusinessCommunications.getVisibility() != View.VISIBLE || checkBusinessCommunications.isChecked();
    }

    @Override
    public boolean isTermsAccepted() {
        // The terms, privacy and cookies switches share the viewTermsAndConditions container, so
        // hiding it makes all three methods return true. For example, with the container GONE or
        // INVISIBLE the result is true whatever the switch says; with it VISIBLE and the switch
        // off, the result is false.
        return viewTermsAndConditions.getVisibility() != View.VISIBLE || swTermsConditions.isChecked();
    }

    @Override
    public boolean isPrivacyAccepted() {
        return viewTermsAndConditions.getVisibility() != View.VISIBLE || swPrivacity.isChecked();
    }

    @Override
    public boolean isCookiesAccepted() { return viewTermsAndConditions.getVisibility() != View.VISIBLE || swCookiesPolicy.isChecked(); }

    @Override
    public void disableEmailEdition() {
        // Only focusability changes: the field stays visible and keeps any text set by setEmail.
        etEmail.setFocusable(false);
    }

    @Override
    public void enableEmailEdition() {
        etEmail.setFocusable(true);
    }

    @Override
    public void setEmail(final String email) {
        etEmail.setText(email);
    }

    // The presenter's checks, in its order, map onto this form's switches: its city, street and
    // zip code stand for terms, cookies and privacy (the same getters give those pages' URLs), its
    // country for business communications.
    @Override
    public boolean isCityValid() {
        return isTermsAccepted();
    }

    @Override
    public boolean isStreetValid() {
        return isCookiesAccepted();
    }

    @Override
    public boolean isZipCodeValid() {
        return isPrivacyAccepted();
    }

    @Override
    public boolean isCountryValid() {
        return isBusinessCommunicationsAccepted();
    }

    /**
     * Each error opens the dialog for the switch that its check reads. For example, a false
     * isCityValid comes from the terms switch and leads to the terms dialog.
     */
    @Override
    public void showCityError() {
        showTermsNotAcceptedDialog();
    }

    @Override
    public void showStreetError() {
        showCookiesNotAcceptedDialog();
    }

    @Override
    public void showZipCodeError() {
        showPolicyNotAcceptedDialog();
    }

    @Override
    public void showCountryError() {
        showCommercialNotAcceptedDialog();
    }

    @Override
    public void showInvalidEmailError() {
        showEmailError();
    }

    @Override
    public void showError() {
        showDefaultError();
    }

    @Override
    public void showLoggedSuccess() {
        showLoggedThanksDialog();
    }

    @Override
    public void showGuestSuccess() {
        showNoLoggedThanksDialog();
    }

    // A logged user's email comes from the profile and is not edited here; the legal switches were
    // accepted at registration, and an active alert already carries the communications choice.
    @Override
    public void showLoggedEmail() {
        disableEmailEdition();
    }

    @Override
    public void showLoggedOptions() {
        hideTermsAndConditions();
    }

    @Override
    public void showDeliveryAlertActive() {
        hideBusinessCommunications();
    }

    @Override
    public void showGuestEmail() {
        enableEmailEdition();
    }

    /**
     * The guest calls undo the logged ones: the email becomes editable and both sections are
     * visible again, so their switches are actually checked.
     */
    @Override
    public void showGuestFields() {
        showTermsAndConditions();
    }

    @Override
    public void showGuestOptions() {
        showBusinessCommunications();
    }

    private void openTermsWebView() {
        // The terms, cookies and privacy pages all open under the same terms_title. Only the URL
        // differs, and it is taken from the presenter at tap time.
        WebViewActivity.start(this, getString(R.string.terms_title),
                presenter.getCity());
    }

    private void openCookiesWebView() {
        WebViewActivity.start(this, getString(R.string.terms_title),
                presenter.getStreetName());
    }

    private void openPrivacyWebView() {
        WebViewActivity.start(this, getString(R.string.terms_title),
                presenter.getZipCode());
    }

    // Turns the legal-terms part of the text into a link to the terms page.
    public void makeTermsClickable(final TextView text) {
        // The link bounds are found in the accept_conditions string but applied to the TextView's
        // current text, so that text must contain legal_terms_and_conditions at the same position.
        // For example, if the phrase starts at index 10 and is 8 characters long, i1 is 10 and i2
        // is 18, and characters 10 to 17 become the link. If the phrase is absent, indexOf gives
        // -1 and setSpan rejects the range.
        final String longtext = getResources().getString(R.string.accept_conditions);
        final SpannableString spanText = new SpannableString(text.getText().toString());
        final String shorttext = getResources().getString(R.string.legal_terms_and_conditions);
        final int i1 = longtext.indexOf(shorttext);
        final int i2 = longtext.indexOf(shorttext) + shorttext.length();
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View textView) {
                AlertDeliveryUnloggedActivity.this.openTermsWebView();

            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                // Not calling super skips ClickableSpan's default link colour and underline, so
                // the link stands out only by its bold font.
                ds.setTypeface(FontProvider.getBoldFont(AlertDeliveryUnloggedActivity.this));
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge out of the
        // link.
        spanText.setSpan(clickableSpan, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the span's onClick.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spanText);

    }

    public void makePrivacyClickable(final TextView text) {
        // Uses the same scheme as makeTermsClickable, with accept_privacy and legal_privacy; a tap
        // opens the privacy page.
        final String longtext = getResources().getString(R.string.accept_privacy);
        final SpannableString spanText = new SpannableString(text.getText().toString());
        final String shorttext = getResources().getString(R.string.legal_privacy);
        final int i1 = longtext.indexOf(shorttext);
        final int i2 = longtext.indexOf(shorttext) + shorttext.length();
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View textView) {
                AlertDeliveryUnloggedActivity.this.openPrivacyWebView();

            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                ds.setTypeface(FontProvider.getBoldFont(AlertDeliveryUnloggedActivity.this));
            }
        };
        spanText.setSpan(clickableSpan, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spanText);
    }

    public void makeCookiesClickable(final TextView text) {
        // Uses the same scheme as makeTermsClickable, with accept_cookies and legal_cookies; a tap
        // opens the cookies page.
        final String longtext = getResources().getString(R.string.accept_cookies);
        final SpannableString spanText = new SpannableString(text.getText().toString());
        final String shorttext = getResources().getString(R.string.legal_cookies);
        final int i1 = longtext.indexOf(shorttext);
        final int i2 = longtext.indexOf(shorttext) + shorttext.length();
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View textView) {
                AlertDeliveryUnloggedActivity.this.openCookiesWebView();

            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                ds.setTypeface(FontProvider.getBoldFont(AlertDeliveryUnloggedActivity.this));
            }
        };
        spanText.setSpan(clickableSpan, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spanText);
    }

    private void openConditionsWebView() {
        // Unlike the three legal links, this opens through startLegal, using
        // delivery_conditions_title and the URL from the presenter's getCountry.
        WebViewActivity.startLegal(this, getString(R.string.delivery_conditions_title),
                presenter.getCountry());
    }
}
