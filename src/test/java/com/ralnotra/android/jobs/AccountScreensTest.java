/*
 * Drives the account screens through Robolectric by building the real activities, filling
 * CustomTextInputLayout fields with type, tapping with tap and catching the activities they start
 * with awaitStarted. Each test then checks two things: what the screens show, and what
 * UserProfileRepository reads back from the session preferences. Most tests begin with
 * registerThroughScreen, which registers this instance's email with the password secret1 and
 * leaves that profile stored. Later steps log in, open home or open my data against that account.
 * Dialog text is read through latestMessage, and server work is waited for with Jobs.await
 * conditions rather than a single idle.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.modules.PreferencesModule;
import com.onetrust.otpublisherssdk.PreferenceCenterActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.onboarding.WelcomeOnboardingActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.profile.MyDataActivity;
import com.ralnotra.android.ui.user.register.RegisterActivity;
import com.ralnotra.android.ui.user.register.optional.RegisterOptionalActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;
import com.ralnotra.android.widget.CustomTextInputLayout;

import java.time.LocalDate;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigPreference;
import unnamed.DateUtils;
import unnamed.LegalTermItem;
import unnamed.UserDataMapper;
import unnamed.UserProfileRepository;

/** Login, registration with its optional step, and my data, driven through their screens. */
@RunWith(Jobs.Runner.class)
public class AccountScreensTest {

    private Application app;
    private UserProfileRepository profiles;
    /**
     * JUnit builds a new instance for every test method, so each test registers its own address:
     * "s" followed by the first eight characters of a random UUID. No two tests therefore share an
     * account.
     */
    private final String email = "s" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";

    @Before
    public void setUp() {
        app = Jobs.app();
        PreferencesModule module = new PreferencesModule();
        // The repository is built through the same PreferencesModule providers over the
        // application, so loadProfile and clearProfile work on the session preference the test
        // reads the app's stored profile from.
        profiles = new UserProfileRepository(module.provideSessionDataPreference(module.provideSharedPreferences(app)));
    }

    /**
     * The value is set directly through setValue with no key events; the id must belong to a
     * CustomTextInputLayout, or the cast throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((CustomTextInputLayout) activity.findViewById(id)).setValue(text);
    }

    static String value(Activity activity, int id) {
        return ((CustomTextInputLayout) activity.findViewById(id)).getValue();
    }

    /** Taps and lets the bound click handler reset (ButterKnife ignores a second tap before that). */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the posted work of the click, including the reset that lets
        // the same handler accept the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start the given activity, passing over any other it starts. */
    static Intent awaitStarted(Activity activity, Class<? extends Activity> type) throws InterruptedException {
        // A one-element array because the lambda may only capture effectively final locals; it
        // keeps the first matching intent.
        Intent[] started = new Intent[1];
        Jobs.await(() -> {
            // Each poll takes the next started intent off the queue, so any intent for another
            // class is consumed and dropped for good.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Fills a valid form (name Ana, password secret1), ticks both boxes and submits, then returns
     * the intent for the optional step so callers can build that screen from it.
     */
    private Intent registerThroughScreen() throws InterruptedException {
        Activity register = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.createIntent(app)).setup().get();
        type(register, R.id.tilEmail, email);
        type(register, R.id.tilName, "Ana");
        type(register, R.id.tilPassword, "secret1");
        tap(register.findViewById(R.id.checkAcceptTerms));
        tap(register.findViewById(R.id.checkAcceptPrivacy));
        tap(register.findViewById(R.id.btnRegister));
        Intent next = awaitStarted(register, RegisterOptionalActivity.class);
        // The register screen must have set RESULT_OK by the time it starts the optional step.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        return next;
    }

    @Test
    public void registrationRefusesBadEmailEmptyNameAndShortPassword() {
        // Both boxes are ticked and only one field is wrong at a time: a bad address, then an
        // empty name, then the three-character "abc" against the accepted "secret1". Each refusal
        // message is thereby tied to one field.
        Activity register = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.createIntent(app)).setup().get();
        tap(register.findViewById(R.id.checkAcceptTerms));
        tap(register.findViewById(R.id.checkAcceptPrivacy));
        type(register, R.id.tilName, "Ana");
        type(register, R.id.tilEmail, "ana.mail.example");
        type(register, R.id.tilPassword, "secret1");
        assertRefused(register, R.string.error_email);
        type(register, R.id.tilEmail, email);
        type(register, R.id.tilName, "");
        assertRefused(register, R.string.error_validate_mandatory_fields);
        type(register, R.id.tilName, "Ana");
        type(register, R.id.tilPassword, "abc");
        assertRefused(register, R.string.error_validate_password);
        // peek leaves the queue intact; null means none of the three taps started a screen.
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    private void assertRefused(Activity register, int message) {
        tap(register.findViewById(R.id.btnRegister));
        assertEquals(app.getString(message), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString());
        // Dismissed so the next refusal's dialog is the one getLatestDialog returns.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void registerThenOptionalStepSavesKidAndOpensHome() throws Exception {
        Intent next = registerThroughScreen();
        assertEquals("Ana", profiles.loadProfile().getName());

        // Built from the started intent so the optional screen gets whatever extras the register
        // screen put on it.
        Activity optional = Robolectric.buildActivity(RegisterOptionalActivity.class, next).setup().get();
        type(optional, R.id.tilKidsNumber, "1");
        // Runs the work posted by the kids-number change before the name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(optional, R.id.tilName, "Leo");
        tap(optional.findViewById(R.id.btnSave));
        Intent home = awaitStarted(optional, HomeActivity.class);

        assertTrue(home.getBooleanExtra("LOGIN", false));
        UserProfileData saved = profiles.loadProfile();
        assertEquals(1, saved.getKidCount());
        assertEquals("Leo", saved.getKids().get(0).getName());
        // "no restaurant" is not stored as a restaurant
        assertTrue(saved.getRestaurants().isEmpty());
    }

    /** The register form accepts the terms and privacy in force; home asks for the cookie policy. */
    @Test
    public void homeAsksForAChangedTermWhichAcceptedGoesOn() throws Exception {
        registerThroughScreen();
        Activity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup().get();
        // Home starts the welcome onboarding screen for the term to accept; the test builds it
        // from that intent.
        Intent legal = awaitStarted(home, WelcomeOnboardingActivity.class);
        Activity welcome = Robolectric.buildActivity(WelcomeOnboardingActivity.class, legal).setup().get();
        TextView description = welcome.findViewById(R.id.description_onboarding_welcome);
        // Waits until the screen's text names the cookie policy, the changed term.
        Jobs.await(() -> description.getText().toString().contains(app.getString(R.string.legal_cookies)));
        tap(welcome.findViewById(R.id.buttonContinue));
        // Opened from home, the accepted screen closes onto home instead of starting the app again.
        Jobs.await(welcome::isFinishing);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The profile is fetched straight from the server API and mapped, bypassing the screens,
        // to show that no term is still marked required.
        for (LegalTermItem term : UserDataMapper.toProfileData(Jobs.api(app).getProfile().execute().body()).getLegalTerms()) {
            assertFalse(term.isRequired());
        }
    }

    @Test
    public void loginRefusesWrongPasswordThenOpensHome() throws Exception {
        registerThroughScreen();
        // Clearing the stored profile lets the later checks tell apart the failed login, which
        // writes nothing, from the successful one, which stores the email.
        profiles.clearProfile();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.tilEmail, email);
        type(login, R.id.tilPassword, "wrong");
        tap(login.findViewById(R.id.btnLogin));
        Jobs.await(() -> app.getString(R.string.error_credentials).equals(latestMessage()));
        assertNull(profiles.loadProfile());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // The credentials dialog is dismissed before retrying so it cannot answer the second
        // attempt's checks.
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.tilPassword, "secret1");
        tap(login.findViewById(R.id.btnLogin));
        Intent home = awaitStarted(login, HomeActivity.class);
        assertTrue(home.getBooleanExtra("LOGIN", false));
        assertEquals(email, profiles.loadProfile().getEmail());
    }

    @Test
    public void myDataShowsServerProfileAndSavesChanges() throws Exception {
        registerThroughScreen();
        // Home's toolbar name opens My data, whose saved changes home shows on return.
        Activity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup().get();
        tap(home.findViewById(R.id.textUserToolbar));
        Intent opened = awaitStarted(home, MyDataActivity.class);
        Activity myData = Robolectric.buildActivity(MyDataActivity.class, opened).setup().get();
        // An empty email field means the server profile has not arrived yet.
        Jobs.await(() -> !value(myData, R.id.tilEmail).isEmpty());
        assertEquals("Ana", value(myData, R.id.tilName));
        assertEquals(email, value(myData, R.id.tilEmail));
        // The user's own fields come first, the kids and the legal text after them.
        ViewGroup form = (ViewGroup) myData.findViewById(R.id.tilName).getParent();
        assertEquals(0, form.indexOfChild(myData.findViewById(R.id.tilName)));
        assertTrue(form.indexOfChild(myData.findViewById(R.id.tilPhone)) < form.indexOfChild(myData.findViewById(R.id.kidsLayout)));
        assertTrue(form.indexOfChild(myData.findViewById(R.id.kidsLayout)) < form.indexOfChild(myData.findViewById(R.id.mydata_legal_text)));

        type(myData, R.id.tilName, "María");
        type(myData, R.id.tilPhone, "600111222");
        // What the month/year picker hands back for May 1990.
        ((MyDataActivity) myData).onSelect(1990, 5);
        tap(myData.findViewById(R.id.mydata_save_button));
        // The save clears and writes the rows again in the background: read it once written.
        Jobs.await(() -> {
            UserProfileData stored = profiles.loadProfile();
            return stored != null && "600111222".equals(stored.getPhone());
        });
        // The row is written before the save ends; the screen confirms once it has.
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && app.getString(R.string.changes_made).equals(latestMessage()));
        myData.onBackPressed();
        // receiveResult hands My data's result code to home as onActivityResult, which is what
        // updates the toolbar name checked next.
        shadowOf(home).receiveResult(opened, shadowOf(myData).getResultCode(), null);
        assertEquals("María", ((TextView) home.findViewById(R.id.textUserToolbar)).getText().toString());

        // Opened again, the screen shows what the server now holds.
        profiles.clearProfile();
        Activity again = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        Jobs.await(() -> !value(again, R.id.tilPhone).isEmpty());
        assertEquals("María", value(again, R.id.tilName));
        assertEquals("600111222", value(again, R.id.tilPhone));
        assertEquals(DateUtils.formatMonthYear(1990, 4), value(again, R.id.tilBirthday));
    }

    @Test
    public void myDataLegalLinksOpenTheirPages() throws Exception {
        registerThroughScreen();
        Activity myData = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        TextView legal = myData.findViewById(R.id.mydata_legal_text);
        // Waits until the legal text has been built with clickable spans for its links.
        Jobs.await(() -> legal.getText() instanceof Spanned && ((Spanned) legal.getText()).getSpans(0, legal.length(), ClickableSpan.class).length > 0);
        // The stored config is read from the app's preference file, so each link's page can be
        // compared with the value it came from.
        ConfigData config = new ConfigPreference(app.getSharedPreferences("com.ralnotra.android.PREFERENCES", Context.MODE_PRIVATE), "config_preference").load();
        assertEquals(config.getTermsUrl(), pageOpenedBy(myData, legal, R.string.legal_terms_and_conditions));
        assertEquals(config.getCountryCode(), pageOpenedBy(myData, legal, R.string.legal_cookies));
    }

    private String pageOpenedBy(Activity screen, TextView text, int link) {
        Spanned spanned = (Spanned) text.getText();
        // The link text must appear in the legal text; the span at its first character is the one
        // clicked.
        int at = spanned.toString().indexOf(app.getString(link));
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        // The page is read from the URL extra of the activity the click started.
        return shadowOf(screen).getNextStartedActivity().getStringExtra("URL");
    }

    /** A kid from the kids registration (the add-children link's screen) shows its birth month in my data. */
    @Test
    public void registeredKidShowsBirthMonthInMyData() throws Exception {
        registerThroughScreen();
        Activity kids = Robolectric.buildActivity(RegisterKidsActivity.class).setup().get();
        // The same view is tapped twice, before the kid's fields are filled and after the avatar
        // is picked.
        tap(kids.findViewById(R.id.textRegisterKidsYes));
        ((EditText) kids.findViewById(R.id.inputKidName)).setText("Leo");
        ((EditText) kids.findViewById(R.id.inputKidBirhtday)).setText("16-05");
        tap(((RadioGroup) kids.findViewById(R.id.radioGroupAvatar)).getChildAt(1));
        tap(kids.findViewById(R.id.textRegisterKidsYes));
        Jobs.await(() -> app.getString(R.string.register_children_alert_addChild_info_android, "Leo").equals(latestMessage()));

        Activity myData = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        ViewGroup kidsList = myData.findViewById(R.id.kidsLayout);
        Jobs.await(() -> kidsList.findViewById(R.id.tilBirthday) != null);
        // The form keeps day and month: the birth is the last 16 May up to today.
        LocalDate today = LocalDate.now();
        // Worked case: if today falls in March of year Y, today is before 16 May of Y, so the
        // expected year is Y-1; in June it is Y. The month is 4, as with May earlier.
        int year = today.isBefore(LocalDate.of(today.getYear(), 5, 16)) ? today.getYear() - 1 : today.getYear();
        assertEquals(DateUtils.formatMonthYear(year, 4), ((CustomTextInputLayout) kidsList.findViewById(R.id.tilBirthday)).getValue());
    }

    @Test
    public void cookieChoiceIsKeptAndWebPagesStillLoad() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btnCookiesConfiguration));
        // The started-for-result intent is kept so the same intent can open the centre again and
        // carry its result back.
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        // Resolving through the package manager checks the intent really reaches the preference
        // centre activity.
        assertEquals(PreferenceCenterActivity.class.getName(), app.getPackageManager().resolveActivity(opened.intent, 0).activityInfo.name);
        Activity centre = Robolectric.buildActivity(PreferenceCenterActivity.class, opened.intent).setup().get();
        View performance = centre.getWindow().getDecorView().findViewWithTag("C0002");
        ((CompoundButton) performance).setChecked(true);
        ViewGroup groups = (ViewGroup) performance.getParent();
        // Clicking the last child of the toggle's group must finish the centre, as the next line
        // asserts.
        groups.getChildAt(groups.getChildCount() - 1).performClick();
        assertTrue(centre.isFinishing());
        // The login screen it returns to stays open.
        shadowOf(login).receiveResult(opened.intent, shadowOf(centre).getResultCode(), null);
        assertFalse(login.isFinishing());

        // Opened again, the centre shows the choice kept.
        Activity again = Robolectric.buildActivity(PreferenceCenterActivity.class, opened.intent).setup().get();
        assertTrue(((CompoundButton) again.getWindow().getDecorView().findViewWithTag("C0002")).isChecked());
        assertFalse(((CompoundButton) again.getWindow().getDecorView().findViewWithTag("C0004")).isChecked());

        // With consent given, a web page still loads.
        Intent page = new Intent(app, WebViewActivity.class).putExtra("TITLE", "Ventajas").putExtra("URL", "https://app.example/landing/webview/ventajas.html");
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The page loads its given URL even after the consent choice.
        assertEquals("https://app.example/landing/webview/ventajas.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The message of the dialog on top, "" while it has none (a loading dialog). */
    private static String latestMessage() {
        // A dialog without a description view, such as a loading dialog, yields "", so await
        // conditions on a message simply keep polling.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.description);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void forgottenPasswordAskedForKnownAddressOnly() throws Exception {
        registerThroughScreen();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btnForgotPassword));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The address question shows its positive button before anything is typed.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.btn_positive).getVisibility());
        ((CustomTextInputLayout) ask.findViewById(R.id.edt_after_description)).setValue("nobody@mail.example");
        tap(ask.findViewById(R.id.btn_positive));
        // Refused by the server: the question stays open for another address.
        Jobs.await(() -> app.getString(R.string.forgot_password_mail_not_found_message).equals(latestMessage()));
        // After the refusal the question dialog must still be showing, ready for another address.
        assertTrue(ask.isShowing());

        ((CustomTextInputLayout) ask.findViewById(R.id.edt_after_description)).setValue(email);
        tap(ask.findViewById(R.id.btn_positive));
        Jobs.await(() -> app.getString(R.string.forgot_password_info).equals(latestMessage()));
        // A known address closes the question once the info message is shown.
        assertFalse(ask.isShowing());
    }
}
