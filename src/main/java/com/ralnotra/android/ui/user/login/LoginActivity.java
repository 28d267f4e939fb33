/*
 * Drives the sign-in screen: email and password login, Facebook sign-in, password recovery,
 * registration, cookie settings and a terms dialog. A LoginPresenter gets the raw input and
 * answers through the LoginView callbacks here, such as doLogin, the error and loading dialogs,
 * showTermsDialog and onLoginSuccess. The Facebook path fetches the profile, builds loginData from
 * it and calls the same presenter.login. loginData is the shared state: doLogin or
 * handleFacebookProfile sets it, and onAcceptTerms and sendUserDoc read it. The presenter is
 * attached in onCreate, started in onResume and stopped in onPause.
 */
package com.ralnotra.android.ui.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralnotra.android.R;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.ralnotra.android.widget.textview.BaseTextView;
import com.daltetra.mcmsdk.controllers.Tracker;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.DialogUtils;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.OneTrustHelper;
import androidx.core.content.ContextCompat;
import unnamed.TextHelper;

public class LoginActivity extends NavigableActivity implements LoginView, FacebookCallback<LoginResult>, CustomDialog.AfterInputCallback {

    @Inject
    public LoginPresenter presenter;
    @Inject
    public OneTrustHelper oneTrustManager;
    @Inject
    public AnalyticsTracker mcdTracker;
    @BindView(R.id.tilEmail)
    CustomTextInputLayout tilEmail;

    @BindView(R.id.tilPassword)
    CustomTextInputLayout tilPassword;

    @BindView(R.id.btnForgotPassword)
    BaseTextView btnForgotPassword;

    @BindView(R.id.btnCookiesConfiguration)
    BaseTextView btnCookiesConfiguration;
    /**
     * Created only when the Facebook button is tapped; onActivityResult forwards results to it
     * only after that.
     */
    private CallbackManager callbackManager;
    /**
     * The last credentials sent to the presenter; onAcceptTerms and sendUserDoc read it, so both
     * assume a login was already attempted.
     */
    private UserLoginData loginData;
    /**
     * Shared by showLoadingDialog and showUpdateProfileLoading; each call replaces the reference,
     * so hideLoadingDialog dismisses only the latest one.
     */
    private MaterialDialog loadingDialog;
    private Bundle analyticsData;
    /**
     * Holds the forgot-password dialog so that showForgotPasswordSuccess can dismiss it.
     */
    private CustomDialog dialog;
    /**
     * Set when the terms are accepted so the next onLoginSuccess opens MyDataActivity instead of
     * home; it is reset there.
     */
    private boolean termsAccepted = false;

    public static void start(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The view is attached here, before onResume calls presenter.start.
        presenter.attachView(this);
        // Must be built before trackScreen, which sends nothing when it is null.
        analyticsData = mcdTracker.buildParams();
        trackScreen();
        // The password field's keyboard action submits the form, just as the login button does.
        tilPassword.setClickImeOption(this::onLoginClick);
        btnForgotPassword.setLinkText(getString(R.string.login_forgot_password_question));
        btnCookiesConfiguration.setLinkText(getString(R.string.profile_cookies_text));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter work is tied to the foreground: start on resume, stop on pause.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void showCredentialsError() {
        CustomDialog.builder(this)
                .setTitle(R.string.ups)
                .setMessage(R.string.error_credentials)
                .setPositiveText(R.string.accept)
                .show();
    }

    public void showErrorDialog(int msg) {
        CustomDialog.builder(this)
                .setMessage(msg)
                .show();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog = DialogUtils.showCustomView(this, R.layout.dialog_login_loading);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing if no loading dialog was shown or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmailNotFoundError() {
        CustomDialog.builder(this)
                .setTitle(R.string.ups)
                .setMessage(R.string.forgot_password_mail_not_found_message)
                .show();
    }

    @Override
    public void showForgotPasswordSuccess() {
        // Expects the dialog from onClickForgotPassword to still be referenced; it is closed and
        // cleared before the info message appears.
        dialog.dismiss();
        dialog = null;
        CustomDialog.builder(this)
                .setMessage(R.string.forgot_password_info)
                .show();
    }

    @Override
    public void showTermsDialog() {
        // The dialog has no built-in buttons; its accept and continue buttons come from the custom
        // layout.
        MaterialDialog dialog = DialogUtils.showCustomViewNoButtons(this, R.layout.dialog_terms_and_conditions);
        View view = dialog.getCustomView();
        Button btnAccept = view.findViewById(R.id.btn_accept);
        Button btnContinue = view.findViewById(R.id.btn_continue);
        TextView tvAccept = view.findViewById(R.id.tvAcceptTerms);
        linkifyTerms(tvAccept);
        // Accept records consent and passes the stored loginData to the presenter; continue only
        // closes the dialog.
        btnAccept.setOnClickListener(v -> onAcceptTerms(dialog, v));
        btnContinue.setOnClickListener(v -> dismissDialogIfShowing(dialog, v));
    }

    private void onAcceptTerms(MaterialDialog dialog, View view) {
        // The flag is set before the presenter call, so a login success reported afterwards routes
        // to MyDataActivity.
        termsAccepted = true;
        presenter.acceptTerms(loginData);
        dialog.dismiss();
    }

    private static void dismissDialogIfShowing(MaterialDialog dialog, View view) {
        if (dialog.isShowing()) dialog.dismiss();
    }

    private void linkifyTerms(TextView tv) {
        String text = getResources().getString(R.string.accept_conditions_mymcdonalds);
        SpannableString ss = new SpannableString(tv.getText().toString());
        String legalTerms =  getResources().getString(R.string.legal_terms_and_conditions);
        String legalPrivacy = getResources().getString(R.string.legal_privacy);
        String legalCookies =  getResources().getString(R.string.legal_cookies);
        // Offsets come from indexOf on the accept_conditions string. For example, a 10-character
        // phrase found at index 25 gets a span from 25 to 35, end exclusive.
        int startPositionTerms = text.indexOf(legalTerms);
        int endPositionTerms = startPositionTerms + legalTerms.length();
        int startPositionPrivacy = text.indexOf(legalPrivacy);
        int endPositionPrivacy = startPositionPrivacy + legalPrivacy.length();
        int startPositionCookies = text.indexOf(legalCookies);
        int endPositionCookies = startPositionCookies + legalCookies.length();
        // Captured for the anonymous spans, where this would refer to the span itself.
        Activity activity = this;

        ClickableSpan clickableTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openTermsWebView();
            }

            // Overriding without calling super only sets the link color, so the default underline
            // is not applied.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));
            }
        };

        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));
            }
        };

        ClickableSpan clickableCookies = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));
            }
        };

        ss.setSpan(clickableTerms, startPositionTerms, endPositionTerms, 0);
        ss.setSpan(clickablePrivacy, startPositionPrivacy, endPositionPrivacy, 0);
        ss.setSpan(clickableCookies, startPositionCookies, endPositionCookies, 0);

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    private void openTermsWebView() {
        WebViewActivity.start(this,
                getString(R.string.terms_title), "https://app.example/landing/legal/legal.html#terminosycondiciones");
    }

    public void navigateToHome() {
        Intent intent = HomeActivity.createIntent(this);
        // Adds a LOGIN boolean extra to the home intent.
        intent.putExtra("LOGIN", true);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        // Runs on every successful login, before any navigation.
        sendUserDoc();
        if(termsAccepted){
            MyDataActivity.start(this);
            // Cleared after use so later logins go to home.
            termsAccepted = false;
        }else{
            navigateToHome();
        }
    }

    private void sendUserDoc() {
        Tracker.getInstance(this).setUserDoc(loginData.getRefreshToken());
    }

    @Override
    public void showServerError() {
        CustomDialog.builder(this)
                .setMessage(R.string.connection_server_error)
                .show();
    }

    public void requestFacebookProfile(LoginResult loginResult) {
        // The profile arrives asynchronously in handleFacebookProfile, limited to the id, name and
        // email fields requested below.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                (object, response) -> handleFacebookProfile(loginResult, object, response));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void handleFacebookProfile(LoginResult loginResult, JSONObject object, GraphResponse response) {
        loginData = new UserLoginData();
        try {
            loginData.setLastName(object.getString("id"));
            loginData.setUserId(0);
            loginData.setRefreshToken(object.getString("email"));
            loginData.setFirstName(loginResult.getAccessToken().getToken());
            presenter.login(loginData);
        } catch (Exception e) {
            showErrorDialog(R.string.error_bad_auth);
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        requestFacebookProfile(loginResult);
    }

    @Override
    public void onCancel() {
        // Cancel and error both log out, so no half-finished Facebook session remains.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onError(FacebookException error) {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void showEmailError() {
        tilEmail.setError(R.string.error_email);
    }

    @Override
    public void showPasswordError() {
        tilPassword.setError(R.string.error_password);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used for the register screen
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        } else {
            // Other results belong to the Facebook login flow, handled only if the button has
            // created a CallbackManager.
            if (callbackManager != null)
                callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void showServerConnectionError() {
        CustomDialog.builder(this)
                .setTitle(R.string.ups)
                .setMessage(R.string.error_server_connection)
                .show();
    }

    @OnClick(R.id.btnLogin)
    void onLoginClick() {
        // Validation is left to the presenter, which gets the raw field values.
        presenter.validateFields(tilEmail.getValue(), tilPassword.getValue());
    }

    @Override
    public void doLogin() {
        // Builds new loginData from the two inputs on every call, leaving names and userId null on
        // this path, then logs in and records the analytics event.
        loginData = new UserLoginData();
        loginData.setRefreshToken(tilEmail.getValue());
        loginData.setEmail(tilPassword.getValue());
        loginData.setLastName(null);
        loginData.setFirstName(null);
        loginData.setUserId(null);
        presenter.login(loginData);
        mcdTracker.trackEvent("user",
                "mymcdonalds",
                "login");
    }

    @OnClick(R.id.btnLoginFacebook)
    void onConnectWithFBClick() {
        // The SDK is initialized lazily, on the first tap when needed.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this);
        }
        // Each tap registers a new CallbackManager with LoginManager; onActivityResult forwards to
        // the one stored last.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        mcdTracker.trackEvent("user",
                "mymcdonalds",
                "login_social");
    }

    @OnClick(R.id.btnForgotPassword)
    void onClickForgotPassword() {
        // The dialog collects an email through onInput; its reference is kept so that success can
        // dismiss it.
        dialog = CustomDialog.builder(this)
                .hidePositiveButton()
                .setTitle(R.string.forgot_password)
                .setAfterInputCallback(this, R.string.profile_register_email)
                .setMessage(R.string.forgot_password_success_message)
                .setPositiveText(R.string.alert_button_continue)
                .setNegativeText(R.string.alert_button_cancel)
                .show();
    }

    @OnClick(R.id.btnCookiesConfiguration)
    void onClickCookiesCofiguration() {
        oneTrustManager.openPreferenceCenterFull(this);
        // The loading dialog is stored in loadingDialog, so hideLoadingDialog can close it later.
        this.showUpdateProfileLoading();
    }

    public void showUpdateProfileLoading() {
        loadingDialog = DialogUtils.showCustomView(this, R.layout.dialog_update_profile_loading);
    }

    @OnClick(R.id.btnRegister)
    void onClickRegister() {
        // Request code 1 is matched in onActivityResult, where RESULT_OK finishes this screen too.
        startActivityForResult(RegisterActivity.createIntent(this), 1);
        mcdTracker.trackEvent("user",
                "mymcdonalds",
                "registro");
    }

    @OnClick(R.id.btnClose)
    void onClickClose() {
        finish();
    }

    @Override
    public void onInput(CustomDialog customDialog, EditText editText) {
        // Surrounding spaces are removed and letters lower-cased before validation, so mixed-case
        // input with stray spaces still passes.
        String email = editText.getText().toString().trim().toLowerCase();
        if (TextHelper.isValidEmail(email))
            presenter.forgotPassword(email);
        else {
            CustomDialog.builder(this)
                    .setMessage(R.string.error_validate_mail)
                    .show();
        }
    }

    public void trackScreen() {
        // Skipped when buildParams returned null; otherwise page type and section are added to the
        // shared bundle before the screen view is sent.
        if (analyticsData != null) {
            analyticsData.putString(AnalyticsParams.PAGE_TYPE.getEvent(),
                    "login");
            analyticsData.putString(AnalyticsParams.PAGE_SECTION.getEvent(),
                    "my_mcdonalds");
            mcdTracker.trackScreenView(this,
                    analyticsData,
                    "login",
                    "my_mcdonalds");
        }
    }
}
