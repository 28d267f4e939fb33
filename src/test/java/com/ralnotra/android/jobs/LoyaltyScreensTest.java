/*
 * Drives the loyalty landing, benefits, profile, scan and tickets screens with Robolectric against
 * the test server. Robolectric only records a started activity, so each next screen is built from
 * the intent that AccountScreensTest.awaitStarted returns after a button tap. The ticket test
 * registers and logs in through the interactors instead of the login screen. It then sends one
 * ticket through the scan form and one through the camera flow, and waits until the server lists
 * two tickets. Finally it checks the tickets list before and after the screen restarts.
 */
package com.ralnotra.android.jobs;

import static com.ralnotra.android.jobs.AccountScreensTest.awaitStarted;
import static com.ralnotra.android.jobs.AccountScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.android.R;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.data.UserRegisterData;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.modules.PreferencesModule;
import com.ralnotra.android.ui.user.benefit.BenefitActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.user.myMcdonalds.MyMcDonaldsActivity;
import com.ralnotra.android.ui.user.profile.ProfileActivity;
import com.ralnotra.android.ui.user.profile.scan.MyScanActivity;
import com.ralnotra.android.ui.user.profile.tickets.MyTicketsActivity;
import com.ralnotra.android.widget.CustomTextInputLayout;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BusRegistry;
import unnamed.ScanConstants;
import unnamed.UserProfileRepository;

/** The loyalty landing with its benefits page, and tickets: typed in, photographed, listed. */
@RunWith(Jobs.Runner.class)
public class LoyaltyScreensTest {

    /**
     * Each test instance gets the application with ActiveAndroid initialised before any test
     * method runs.
     */
    private final Application app = Jobs.app();

    @Test
    public void landingOpensBenefitsAndClosesAfterLogin() throws Exception {
        Activity landing = Robolectric.buildActivity(MyMcDonaldsActivity.class).setup().get();
        tap(landing.findViewById(R.id.tvBenefit));
        // The benefits screen is built from the intent the landing sent, so it sees the same
        // extras.
        Activity benefits = Robolectric.buildActivity(BenefitActivity.class,
                awaitStarted(landing, BenefitActivity.class)).setup().get();
        assertEquals("Regístrate y disfruta de ventajas",
                ((TextView) benefits.findViewById(R.id.tvSignUp)).getText().toString());

        tap(landing.findViewById(R.id.btnLogin));
        Intent login = awaitStarted(landing, LoginActivity.class);
        // Giving the landing an OK result from the login request has to make the landing finish
        // itself.
        shadowOf(landing).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(landing.isFinishing());
    }

    /**
     * Completes whichever picker the latest dialog is, and that dialog has to be a date picker or
     * a time picker. A date picker is set to today and a time picker to 9:05, and each is
     * confirmed with its positive button.
     */
    private static void pickPlatformDialog() {
        DialogInterface dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) {
            Calendar today = Calendar.getInstance();
            ((DatePickerDialog) dialog).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            tap(((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            ((TimePickerDialog) dialog).updateTime(9, 5);
            tap(((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void ticketTypedAndPhotographedShowInTickets() throws Exception {
        // An eight-character random suffix gives every run a new account on the server, which is
        // shared for the whole run.
        String email = "t" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        Mo2oApiService api = Jobs.api(app);
        PreferencesModule module = new PreferencesModule();
        // The login interactor stores its session through this repository, which is built over the
        // app's shared preferences from PreferencesModule.
        UserProfileRepository profiles = new UserProfileRepository(module.provideSessionDataPreference(module.provideSharedPreferences(app)));
        // The register data is filled the same way Jobs.logIn fills it, and the login data below
        // matches it.
        UserRegisterData user = new UserRegisterData();
        user.setPassword(email);
        user.setEmail("Ana");
        user.setPhone("secret1");
        RegisterInteractor register = new RegisterInteractor(app, new BusRegistry(), api);
        register.setUserRegisterData(user);
        register.onRun();
        UserLoginData loginData = new UserLoginData();
        loginData.setRefreshToken(email);
        loginData.setEmail("secret1");
        LoginInteractor login = new LoginInteractor(app, new BusRegistry(), api, profiles);
        login.setUserLoginData(loginData);
        // Both onRun calls run on the test thread, so the user is registered and logged in before
        // the profile screen is built.
        login.onRun();

        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        tap(profile.findViewById(R.id.btnScan));
        Activity scan = Robolectric.buildActivity(MyScanActivity.class, awaitStarted(profile, MyScanActivity.class)).setup().get();
        // Typed in: the form on the second page.
        tap(scan.findViewById(R.id.tilTicketDate));
        // The date field opens a platform picker, which this confirms with today's date; the hour
        // field below gets 9:05 the same way.
        pickPlatformDialog();
        tap(scan.findViewById(R.id.tilTicketHour));
        pickPlatformDialog();
        ((CustomTextInputLayout) scan.findViewById(R.id.tilTicketNumber)).setValue("123456");
        ((CustomTextInputLayout) scan.findViewById(R.id.tilTicketPrice)).setValue("12,95");
        tap(scan.findViewById(R.id.btnSend));
        // Sending ends in a dialog of the app's own, and its positive button marks that the send
        // has finished.
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);

        // Photographed, with the camera allowed: the camera app stood in by a picture written where the screen asked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the camera permission granted, the button goes straight to a capture intent started
        // for a result.
        tap(scan.findViewById(R.id.btnOpenCamera));
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = new FileOutputStream(scan.getExternalCacheDir().getPath() + ScanConstants.FILE_NAME)) {
            // A 400 by 600 white bitmap, compressed as JPEG at quality 90, gives the screen a real
            // image file to read.
            Bitmap photo = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFFFFFFFF);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The OK result carries no data, so the screen has only the file on disk to pick up.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        // The server is asked directly, and two tickets means both the typed and the photographed
        // ticket arrived. A failed call fails the test at once instead of waiting out the timeout.
        Jobs.await(() -> {
            try {
                return api.getTickets(new Object()).execute().body().getTickets().size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        tap(profile.findViewById(R.id.btnMyTickets));
        ActivityController<MyTicketsActivity> screen = Robolectric.buildActivity(MyTicketsActivity.class, awaitStarted(profile, MyTicketsActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvTickets);
        // Each poll measures the list and lays it out in a 1000 by 3000 box before counting rows,
        // until at least two rows are children.
        Jobs.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            return list.getChildCount() >= 2;
        });
        // texts gathers every row's text, so the check passes whichever row carries the accepted
        // status.
        String shown = texts(list);
        assertTrue(shown, shown.contains(app.getString(R.string.ticket_status_accepted_title)));

        // Back on the list after leaving it, it keeps one divider and one swipe helper (each an item
        // decoration), and a tap on a row tells its status.
        screen.pause().stop().restart().start().resume();
        assertEquals(2, list.getItemDecorationCount());
        Jobs.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            return list.getChildCount() >= 2;
        });
        tap(list.getChildAt(1));
        // String.valueOf turns a missing toast into "null", so a failed check still shows what was
        // found.
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(toast, toast.startsWith("status : "));
    }

    /**
     * Collects the text of every TextView under view, depth first, one per line; a view that is
     * neither a TextView nor a group adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
