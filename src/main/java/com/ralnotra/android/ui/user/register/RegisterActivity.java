/*
 * Runs the account sign-up screen: it gathers email, name, password, a month-and-year birthday,
 * phone and an email-consent switch, and passes them to the injected presenter, which validates
 * them and answers through the RegisterView callbacks below (error dialogs, loading, success). The
 * Facebook route starts at the Facebook button, returns through onActivityResult to the login
 * helper and then to onResult, and a Graph "me" request sends the profile JSON and access token to
 * the presenter, which can then prefill fields and lock the Facebook option. onCreate dereferences
 * the injected presenter and helpers, so injection must already have happened by then. The
 * presenter's bus subscription covers only the span between onResume and onPause.
 */
package com.ralnotra.android.ui.user.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.register.optional.RegisterOptionalActivity;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.ralnotra.android.widget.textview.BaseTextView;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.BirthdatePickerDialog;
import unnamed.DateUtils;
import unnamed.FacebookLoginHelper;
import unnamed.OneTrustHelper;
import unnamed.RegisterExtras;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.TooltipPresenter;
import unnamed.UserProfileRepository;
import unnamed.RegisterFormData;

/**
 * Acts as the Facebook login listener, the presenter's view and the birthday picker's listener, so
 * all three flows report back into this one activity.
 */
public class RegisterActivity extends NavigableActivity implements FacebookLoginHelper.LoginResultListener, RegisterView, BirthdatePickerDialog.OnDateSelectedListener {

    @BindView(R.id.tilEmail)
    CustomTextInputLayout tilEmail;

    @BindView(R.id.tilName)
    CustomTextInputLayout tilName;

    @BindView(R.id.tilPassword)
    CustomTextInputLayout tilPassword;

    /**
     * Used only to anchor the birthday help tooltip to the birthday field's icon.
     */
    @Inject
    public TooltipPresenter tooltip;

    @BindView(R.id.tilBirthday)
    CustomTextInputLayout tilBirthday;

    @BindView(R.id.tilPhone)
    CustomTextInputLayout tilPhone;

    @BindView(R.id.mydata_accept_email_switch)
    SwitchCompat switchAcceptEmail;

    @BindView(R.id.mydata_accept_email_text)
    BaseTextView textAcceptEmail;

    @BindView(R.id.textFacebook)
    AppCompatTextView textFacebook;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitle;

    @BindView(R.id.checkAcceptTerms)
    AppCompatCheckBox checkAcceptTerms;

    @BindView(R.id.checkAcceptPrivacy)
    AppCompatCheckBox checkAcceptPrivacy;

    @BindView(R.id.textAcceptTerms)
    BaseTextView textAcceptTerms;

    @BindView(R.id.textAcceptPrivacy)
    BaseTextView textAcceptPrivacy;

    @BindView(R.id.textCookies)
    BaseTextView textCookies;

    @BindView(R.id.btnRegister)
    AppCompatButton btnRegister;

    @BindView(R.id.btnRegisterFacebook)
    AppCompatButton btnRegisterFacebook;

    /**
     * Linked to this activity by setView in onCreate, and it reports results back through the
     * show* and fill* callbacks.
     */
    @Inject
    public RegisterPresenter presenter;

    /**
     * Delivers login outcomes to onResult, but only after onActivityResult passes the result on to
     * it.
     */
    @Inject
    public FacebookLoginHelper facebookLogin;

    @Inject
    public AnalyticsTracker mcdTracker;

    @Inject
    public UserProfileRepository userDataDelegate;

    @Inject
    public OneTrustHelper oneTrustManager;

    /**
     * Stays null until the first showLoading call, and is reused after that.
     */
    private ProgressDialog progressDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks up the views in the
        // inflated layout, and setupListeners must follow bind because it uses the bound fields.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // The view is attached before any listener is wired, so the presenter has a target for
        // every callback a user action can trigger.
        presenter.setView(this);
        facebookLogin.setListener(this);
        setupListeners();
        trackScreen();
    }

    private void setupListeners() {
        setupToolbar(getString(R.string.register_title));
        // Tapping the icon explains the field and tapping the layout opens the picker. With
        // editing disabled, the only way to set the value is onSelect.
        tilBirthday.setClickIcon(this::showBirthdayInfo);
        tilBirthday.setClickLayout(this::showBirthdayPicker);
        tilBirthday.disableEditing();
        textAcceptTerms.underlineClickableText(getString(R.string.legal_terms_and_conditions), this::onTermsClick);
        // One text view carries two links, and each link label is mapped to its own handler.
        textCookies.underlineClickableText(getString(R.string.register_cookies_linkPolicy), this::onCookiesPolicyClick);
        textCookies.underlineClickableText(getString(R.string.register_cookies_linkConfig), this::onCookiesConfigClick);
        textAcceptPrivacy.underlineClickableText(getString(R.string.legal_privacy), this::onPrivacyClick);
    }
    private void trackScreen() {
        Bundle params = mcdTracker.buildParams();
        mcdTracker.trackPageView(this, params, "registro", "my_brand", "datos");
    }

    private void setupToolbar(String toolbarTitle) {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the home-as-up setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is blanked because the custom toolbarTitle view shows the screen
            // title instead.
            getSupportActionBar().setTitle("");
        }
        this.toolbarTitle.setText(toolbarTitle);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void showBirthdayInfo() {
        tooltip.showTooltip(this, tilBirthday.getIcon(), getString(R.string.profile_birthday_info));
    }

    private void showBirthdayPicker() {
        // The picker is seeded from the field's current text, so reopening it starts at the
        // earlier choice.
        BirthdatePickerDialog picker = BirthdatePickerDialog.fromDateString(tilBirthday.getValue());
        picker.setOnDateSelectedListener(this);
        picker.show(getSupportFragmentManager(), BirthdatePickerDialog.TAG);
    }

    public void onTermsClick() {
        presenter.showMarketingError();
    }

    public void onCookiesPolicyClick() {
        presenter.showPrivacyError();
    }

    public void onPrivacyClick() {
        presenter.showTermsError();
    }

    public void onCookiesConfigClick() {
        // Unlike the other links, the cookie settings link opens the consent preference center
        // directly instead of going through the presenter.
        oneTrustManager.openPreferenceCenterFull(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with the unregistration in onPause, so the presenter is
        // subscribed only while this screen is in the foreground.
        presenter.registerBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding the result lets the login helper finish the Facebook flow and call onResult.
        facebookLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterBus();
    }

    @Override
    public void injectDependencies() {
        // Fills every @Inject field from the app component.
        getAppComponent().inject(this);
    }

    @OnClick(R.id.btnRegisterFacebook)
    void onConnectWithFBClick() {
        facebookLogin.login(this);
        // This event is recorded when the button is tapped, before the login outcome is known.
        mcdTracker.trackEvent2("user", "mybrand", "registro_social");
    }

    @OnClick(R.id.btnRegister)
    void onClickRegister() {
        // The birthday is converted to a key only when the field has a value. If the user never
        // picked a date, null is passed, and the presenter decides whether that is an error.
        RegisterFormData userData = new RegisterFormData(
                tilEmail.getValue(),
                tilName.getValue(),
                tilPassword.getValue(),
                tilBirthday.getValue() != null ? DateUtils.toMonthYearKey(tilBirthday.getValue()) : null);
        RegisterExtras extras = new RegisterExtras(
                tilPhone.getLongValue(),
                switchAcceptEmail.isChecked());

        // Validation happens in the presenter, which reports failures through the show*Error
        // methods below.
        presenter.register(userData, extras);
    }

    @OnClick({R.id.checkAcceptPrivacy, R.id.checkAcceptTerms})
    void onAcceptCheckState() {
        // Both checkboxes call this handler. For example, with privacy checked and terms
        // unchecked, the button stays disabled until the second box is ticked too.
        btnRegister.setEnabled(checkAcceptPrivacy.isChecked() && checkAcceptTerms.isChecked());
    }

    @Override
    public void showServerError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.connection_server_error)
                .show();
    }

    @Override
    public void showPhoneAlreadyUsedError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.user_register_phone_already_used_error)
                .show();
    }

    @Override
    public void showEmailAlreadyUsedError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.register_emailused_error)
                .show();
    }

    @Override
    public void showEmailError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.error_email)
                .show();
    }

    @Override
    public void showMandatoryFieldsError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.error_validate_mandatory_fields)
                .show();
    }

    @Override
    public void showPasswordError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.error_validate_password)
                .show();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(getResources().getString(R.string.logging));
        // Cancelable, so the user can dismiss it with back, and hideLoading then sees isShowing
        // false and does nothing.
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Makes calls before any showLoading, or after the user cancelled, harmless no-ops.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showFacebookNoEmailError() {
        CustomDialog.builder(this)
                .setTitleRes(R.string.register_title)
                .setDescriptionRes(R.string.error_login_fb_no_email)
                .show();
    }

    @Override
    public void showTerms(String url) {
        WebViewActivity.startFinishing(this, getString(R.string.terms_title), url, true);
    }

    @Override
    public void showInvalidAgeError() {
        CustomDialog.builder(this)
                .setDescriptionRes(R.string.register_invalidage_error)
                .show();
    }

    @Override
    public void showSuccess() {
        // The result is set before finish so the caller receives RESULT_OK. Because finish does
        // not stop this method, the optional-data screen is still launched from this activity.
        setResult(RESULT_OK);

        finish();

        RegisterOptionalActivity.launch(this);

        mcdTracker.trackEvent2("user", "mybrand", "registro_datos");
    }

    @Override
    public void disableFacebookRegistration() {
        // Runs in the Facebook route: the Facebook button is dimmed and disabled, the password
        // field is hidden and email is locked, so the form keeps the address Facebook supplied.
        btnRegisterFacebook.setAlpha(0.5f);
        btnRegisterFacebook.setEnabled(false);
        textFacebook.setAlpha(0.5f);
        tilPassword.setVisibility(View.GONE);
        tilEmail.disableEditing();
    }

    @Override
    public void fillFacebookData(String email, String name) {
        tilEmail.setValue(email);
        tilName.setValue(name);
    }

    @Override
    public void showFacebookSuccessDialog() {
        CustomDialog.builder(this)
                .setTitleRes(R.string.register_with_fb_ok_title)
                .setDescriptionRes(R.string.register_with_fb_ok_info)
                .setPositiveTextRes(R.string.register_with_fb_ok_button)
                .show();
    }

    @Override
    public void showConnectionError() {
        CustomDialog.builder(this)
                .setTitleRes(R.string.ups)
                .setDescriptionRes(R.string.error_server_connection)
                .show();
    }

    @Override
    public void onResult(LoginResult loginResult) {
        // Asks the Graph API for the logged-in user, authenticated with the token from the login
        // result.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (jsonObject, graphResponse) -> onFacebookUserLoaded(loginResult, jsonObject, graphResponse));

        Bundle parameters = new Bundle();
        // Limits the response to these three profile fields.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        // Runs off the calling thread, so onFacebookUserLoaded fires later from the SDK callback.
        request.executeAsync();
    }

    private void onFacebookUserLoaded(LoginResult loginResult, JSONObject jsonObject, GraphResponse graphResponse) {
        // The GraphResponse is not read. The raw JSON and the token string go to the presenter.
        presenter.onFacebookProfile(jsonObject, loginResult.getAccessToken().getToken());
    }

    /**
     * The picker supplies a one-based month: choosing March 2000 arrives as (2000, 3) and reaches
     * DateUtils as (2000, 2). If isAtLeast15 rejects the date, the field keeps its previous value
     * and the invalid-age dialog is shown.
     */
    @Override
    public void onSelect(int year, int month) {
        // convert to a zero-based month
        month -= 1;
        if (DateUtils.isAtLeast15(year, month)) {
            tilBirthday.setValue(DateUtils.formatMonthYear(year, month));
        } else {
            showInvalidAgeError();
        }
    }
}
