/*
 * Runs the login screen. It turns either the email and password form or a Facebook sign-in into a
 * UserLoginData and hands it to LoginPresenter, which answers through the LoginView callbacks
 * implemented here. The last submitted UserLoginData is kept in a field so that accepting the
 * terms dialog and the tracker call after success can reuse it. Facebook results flow from the
 * button through a CallbackManager fed by onActivityResult, then a Graph request whose answer
 * builds the login data. A forgot-password dialog returns the typed address through the
 * CustomDialog input listener.
 */
package com.ralnotra.android.ui.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.profile.ProfileActivity;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.daltetra.mcmsdk.controllers.Tracker;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AnalyticsEvent;
import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.DialogFactory;
import unnamed.IntegerPreference;
import unnamed.AnalyticsTracker;
import unnamed.DeviceIdProvider;
import unnamed.FormValidator;
import unnamed.LoginPresenter;
import unnamed.LoginView;

public class LoginFragment extends BaseFragment implements
        LoginView, FacebookCallback<LoginResult>, CustomDialog.InputListener {

    @BindView(R.id.tilEmail) CustomTextInputLayout tilEmail;
    @BindView(R.id.tilPassword) CustomTextInputLayout tilPassword;
    @BindView(R.id.tvVersion) TextView tvVersion;

    /**
     * Filled in by getAppComponent().inject(this) in onAttach, so these are unusable before the
     * fragment attaches.
     */
    @Inject public LoginPresenter presenter;
    @Inject public IntegerPreference favoriteRestaurantSitePreference;
    @Inject public AnalyticsTracker fireBaseAnalyticsManager;

    /**
     * Set by showLoadingDialog and null-checked in hideLoadingDialog, so hiding before any show
     * does nothing.
     */
    private MaterialDialog loadingDialog;
    /**
     * Built in onViewCreated and null until then, which trackPageView checks.
     */
    private Bundle pageViewBundle;
    /**
     * Raised when the user accepts the terms dialog and cleared once onLoginSuccess opens the
     * profile, so only the success after acceptance goes to the profile instead of home.
     */
    private boolean redirectToProfile = false;
    /**
     * Data of the latest login attempt, from the form or the Facebook profile;
     * acceptTermsAndConditions and setTrackerUserDoc both read it, so a login must have started
     * first.
     */
    private UserLoginData userLoginData;
    /**
     * Created on each Facebook button press and null before that; onActivityResult forwards
     * results only when it exists.
     */
    private CallbackManager callbackManager;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads it.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onViewCreated, because that method already uses the
        // presenter, preference and tracker.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached and initialized, so view callbacks such
        // as setVersion writing tvVersion find their views.
        ButterKnife.bind(this, view);
        this.presenter.setView(this);
        this.presenter.initialize();
        // Combines the presenter's analytics user data with the stored favorite site id;
        // trackPageView adds the page type and section before logging.
        pageViewBundle = fireBaseAnalyticsManager.createPageViewBundle(presenter.getAnalyticsUserData(),
                favoriteRestaurantSitePreference.getSiteId());
        trackPageView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the presenter's resume and pause in step with the fragment's.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void showWrongCredentialsError() {
        CustomDialog
                .create(getActivity())
                .message(R.string.error_credentials)
                .show();
    }

    /**
     * Shared by the email-not-found path and the Facebook profile failure; takes a string resource
     * id, not text.
     */
    public void showErrorMessage(@StringRes int message) {
        CustomDialog
                .create(getActivity())
                .message(message)
                .show();
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is kept so hideLoadingDialog can dismiss it later.
        loadingDialog = DialogFactory.showLoading(getActivity(), R.layout.dialog_login_loading);
    }

    @Override
    public void hideLoadingDialog() {
        // The isShowing check makes repeated hides harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmailNotFoundError() {
        showErrorMessage(R.string.forgot_password_mail_not_found_message);
    }

    @Override
    public void showForgotPasswordInfo() {
        CustomDialog.create(getActivity()).message(R.string.forgot_password_info).show();
    }

    @Override
    public void showTermsAndConditionsDialog() {
        // Accept records acceptance and marks the next successful login to open the profile;
        // continue only closes the dialog. The acceptance text gets its clickable legal links
        // first.
        MaterialDialog tacDialog = DialogFactory.showCustomView(getActivity(), R.layout.dialog_terms_and_conditions);
        View view = tacDialog.getCustomView();
        Button acceptButton = view.findViewById(R.id.btn_accept);
        Button continueButton = view.findViewById(R.id.btn_continue);
        TextView tvAcceptTerms = view.findViewById(R.id.tvAcceptTerms);

        setupLegalLinks(tvAcceptTerms);

        acceptButton.setOnClickListener(v -> this.acceptTermsAndConditions(tacDialog, v));
        continueButton.setOnClickListener(v -> dismissDialog(tacDialog, v));
    }

    /**
     * The flag is raised before calling the presenter, so any onLoginSuccess it triggers, even
     * synchronously, routes to the profile. userLoginData is the data of the login that led to
     * this dialog.
     */
    private void acceptTermsAndConditions(MaterialDialog tacDialog, View v) {
        redirectToProfile = true;
        this.presenter.acceptTerms(userLoginData);
        tacDialog.dismiss();
    }

    /**
     * Dismisses only while showing, so a tap after the dialog has closed does nothing.
     */
    private static void dismissDialog(MaterialDialog tacDialog, View v) {
        if (tacDialog.isShowing()) {
            tacDialog.dismiss();
        }
    }

    /**
     * All three legal spans call this, so each opens the same page under the terms title.
     */
    private void openTermsWebView() {
        WebViewActivity.launch(getActivity(), getString(R.string.terms_title),
                "https://app.legal.example/landing/legal/legal.html#terminosycondiciones");
    }

    private void setupLegalLinks(TextView textView) {
        final Activity activity = getActivity();

        String legalTerms = getResources().getString(R.string.accept_conditions_mymcdonalds);
        SpannableString spannableString = new SpannableString(textView.getText().toString());

        String termsAndConditions = getResources().getString(R.string.legal_terms_and_conditions);
        String privacy = getResources().getString(R.string.legal_privacy);
        String cookies = getResources().getString(R.string.legal_cookies);

        // Each start is where the phrase is found in the accept_conditions string and each end is
        // start plus phrase length; a 20-character phrase at index 15 covers 15 to 35. The spans
        // are then laid over the TextView's current text.
        int iniTerms = legalTerms.indexOf(termsAndConditions);
        int endTerms = iniTerms + termsAndConditions.length();
        int iniPrivacy = legalTerms.indexOf(privacy);
        int endPrivacy = iniPrivacy + privacy.length();
        int iniCookies = legalTerms.indexOf(cookies);
        int endCookies = iniCookies + cookies.length();

        // Every legal link opens the same legal page
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set; because super.updateDrawState is not called, the default
                // link underline is not drawn.
                ds.setColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));
            }
        };

        ClickableSpan clickableSpanCookies = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.green_mcdonalds));
            }
        };

        spannableString.setSpan(clickableSpanTerms, iniTerms, endTerms, 0);
        spannableString.setSpan(clickableSpanPrivacy, iniPrivacy, endPrivacy, 0);
        spannableString.setSpan(clickableSpanCookies, iniCookies, endCookies, 0);

        // LinkMovementMethod routes taps on the text to the spans' onClick handlers; without it
        // the spans would show their color but ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    public void navigateToHome() {
        Intent intent = HomeActivity.createIntent(getActivity());
        intent.putExtra("LOGIN", true);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        // Logs a successful login event and tags the tracker with the user document before
        // choosing where to go.
        AnalyticsTracker.getInstance().log(new AnalyticsEvent()
                .setTitle(getActivity().getString(R.string.answers_login_event_title))
                .setSuccess(true));
        setTrackerUserDoc();

        // Only this one success goes to the profile; resetting the flag sends later logins home
        // again.
        if (redirectToProfile) {
            ProfileActivity.launch(getActivity());
            redirectToProfile  = false;

        } else {
            navigateToHome();
        }
    }

    private void setTrackerUserDoc() {
        // Depends on userLoginData having been set by onLoginClick or handleFacebookProfile before
        // the presenter reports success.
        Tracker.getInstance(getActivity()).setUserDoc(userLoginData.getUserDoc());
    }

    @Override
    public void showServerError() {
        CustomDialog
                .create(getActivity())
                .message(R.string.connection_server_error)
                .show();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The login result holds only the token; the email the login needs comes from a follow-up
        // Graph request.
        requestFacebookProfile(loginResult);
    }

    public void requestFacebookProfile(final LoginResult loginResult) {
        // Asks for the current user's profile; handleFacebookProfile runs when the asynchronous
        // request completes.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (JSONObject object, GraphResponse response) ->
                        handleFacebookProfile(loginResult, object, response));
        Bundle parameters = new Bundle();
        // Requests id, name and email; handleFacebookProfile reads only id and email.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void handleFacebookProfile(final LoginResult loginResult, final JSONObject object,
                                       final GraphResponse response) {
        // A fresh object replaces any earlier one, so the terms and tracker steps use the Facebook
        // account. Login type 0 plus the access token mark a social login, where the email form
        // leaves both null.
        userLoginData = new UserLoginData();
        try {
            userLoginData.setSocialId(object.getString("id"));
            userLoginData.setLoginType(0);
            userLoginData.setEmail(object.getString("email"));
            userLoginData.setToken(loginResult.getAccessToken().getToken());
            userLoginData.setDeviceData(new DeviceIdProvider(getActivity()).getDeviceId());
            this.presenter.login(userLoginData);
        } catch (Exception e) {
            showErrorMessage(R.string.error_bad_auth);
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public void onCancel() {
        // Cancel and error both only clear the Facebook session; the user sees no message.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onError(FacebookException error) {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results can arrive before any Facebook attempt; the null check skips forwarding until
        // the button has created a CallbackManager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both fields must pass FormValidator before anything is sent; otherwise this method does
     * nothing more.
     */
    @OnClick(R.id.btnLogin) void onLoginClick() {
        FormValidator formValidator = new FormValidator();
        formValidator.add(tilEmail);
        formValidator.add(tilPassword);

        if (formValidator.validate()) {
            UserLoginData userLoginData = new UserLoginData();
            userLoginData.setEmail(tilEmail.getValue());
            userLoginData.setPassword(tilPassword.getValue());
            // Social fields are set to null so the presenter receives a plain password login.
            userLoginData.setSocialId(null);
            userLoginData.setToken(null);
            userLoginData.setLoginType(null);
            userLoginData.setDeviceData(new DeviceIdProvider(getActivity()).getDeviceId());
            // Stored so the terms dialog and the tracker call after success can reuse it.
            this.userLoginData = userLoginData;
            this.presenter.login(userLoginData);

            // Each click is reported to two sinks: TrackingEvents and the injected tracker.
            TrackingEvents.logEvent(getContext(), "login", "iniciar sesion", "iniciar sesion");

            this.fireBaseAnalyticsManager.trackEvent("user", "MyRestaurant",
                    "login", "cta");
        }
    }

    @OnClick(R.id.btnLoginFacebook)
    void onConnectWithFBClick() {
        // Initializes the SDK on first use if it is not yet initialized.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getContext());
        }
        // Each press creates and registers a new CallbackManager with the shared LoginManager, so
        // onActivityResult forwards to the latest one.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        // Passing the fragment sends the login result back to this fragment's onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

        TrackingEvents.logEvent(getContext(), "login", "iniciar sesion", "facebook");

        this.fireBaseAnalyticsManager.trackEvent("user", "MyRestaurant",
                "login_social", "cta");
    }

    @OnClick(R.id.btnForgotPassword)
    void onClickForgotPassword() {
        // The dialog hands its input field to onForgotPasswordEmailEntered; cancelable lets the
        // user leave without entering an address.
        CustomDialog
                .create(getActivity())
                .icon(R.drawable.btn_logo)
                .title(R.string.forgot_password)
                .input(this, R.string.mail)
                .message(R.string.forgot_password_success_message)
                .cancelable()
                .show();
        TrackingEvents.logEvent(getContext(), "login", "iniciar sesion", "olvido contrasena");
    }

    @Override
    public void onForgotPasswordEmailEntered(CustomDialog dialog, EditText etInput) {
        String email = etInput.getText().toString().trim().toLowerCase();
        // The dialog closes in both branches; an invalid address is followed by an error dialog
        // instead of keeping the input open.
        if (this.presenter.isValidEmail(email)) {
            this.presenter.recoverPassword(email);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            CustomDialog
                    .create(getActivity())
                    .message(R.string.error_validate_mail)
                    .show();
        }
    }


    public void trackPageView() {
        // Skipped until onViewCreated has built the bundle; page type and section are rewritten on
        // each call.
        if (pageViewBundle != null) {
            pageViewBundle.putString(AnalyticsParams.PAGE_TYPE.getKey(),
                    "login");
            pageViewBundle.putString(AnalyticsParams.PAGE_SECTION.getKey(),
                    "my_restaurant");
            this.fireBaseAnalyticsManager.logEvent("virtualpageview",
                    pageViewBundle);
        }
    }

    @Override
    public void setVersion(String version) {
        // Requires bound views, which onViewCreated sets up before initializing the presenter.
        this.tvVersion.setText(version);
    }

}
