/*
 * Drives the profile screens as a user who is registered and logged in. setUp creates that user
 * with a random e-mail by running RegisterInteractor and then LoginInteractor on the test thread.
 * Each test builds its activity directly, taps through the shared tap helper and waits with
 * Jobs.await. Results are checked on screen and against the profile fetched again from the server.
 */
package com.ralnotra.android.jobs;

import static com.ralnotra.android.jobs.AccountScreensTest.awaitStarted;
import static com.ralnotra.android.jobs.AccountScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnotra.android.R;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserRegisterData;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.domain.persistence.PersistKidData;
import com.ralnotra.android.modules.PreferencesModule;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.user.profile.ProfileActivity;
import com.ralnotra.android.ui.user.profile.mydata.MyDataActivity;
import com.ralnotra.android.ui.user.register.registerKid.RegisterKidsActivity;

import java.io.OutputStream;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BusRegistry;
import unnamed.PhotoOptionsDialog;
import unnamed.PlacesResponse;
import unnamed.UserProfileRepository;

/** The profile area: the loyalty card, the second my-data screen with its SMS code, and adding a kid. */
@RunWith(Jobs.Runner.class)
public class ProfileScreensTest {

    private Application app;
    private Mo2oApiService api;
    private UserProfileRepository profiles;
    /**
     * Eight characters of a UUID make the address new for each test, so every test registers its
     * own account.
     */
    private final String email = "p" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";

    /** A user who registered and logged in. */
    @Before
    public void setUp() {
        app = Jobs.app();
        api = Jobs.api(app);
        // The repository sits on the preferences that the app's own module provides. loadProfile
        // therefore reads what the login and the screens store.
        PreferencesModule module = new PreferencesModule();
        profiles = new UserProfileRepository(module.provideSessionDataPreference(module.provideSharedPreferences(app)));
        BusRegistry bus = new BusRegistry();
        // The fields as RegisterPresenter and LoginActivity fill them (see AccountTest).
        UserRegisterData user = new UserRegisterData();
        user.setPassword(email);
        user.setEmail("Ana López");
        user.setPhone("secret1");
        // Registration runs before login, so the account exists when LoginInteractor runs.
        RegisterInteractor register = new RegisterInteractor(app, bus, api);
        register.setUserRegisterData(user);
        register.onRun();
        UserLoginData login = new UserLoginData();
        login.setRefreshToken(email);
        login.setEmail("secret1");
        LoginInteractor loginInteractor = new LoginInteractor(app, bus, api, profiles);
        loginInteractor.setUserLoginData(login);
        // LoginInteractor gets the same repository that the tests later read with loadProfile.
        loginInteractor.onRun();
    }

    /**
     * Makes a new blocking server call each time it is used. Callers inside await conditions wrap
     * its checked exception.
     */
    private UserProfileData serverProfile() throws Exception {
        PlacesResponse body = api.getProfile().execute().body();
        return unnamed.UserDataMapper.toProfileData(body);
    }

    private static EditText edit(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The message of the dialog on top, "" while another kind (a loading dialog) is there. */
    private static String dialogMessage() {
        // A missing dialog and a dialog without a description view both give null here, which
        // becomes "".
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.description);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void profileOpensMyDataWhichSavesChangesAndLogsOut() throws Exception {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Ana", ((TextView) profile.findViewById(R.id.txtUserName)).getText().toString());
        // A new account is expected to show the bronze level.
        assertEquals(app.getString(R.string.offers_loyalty, app.getString(R.string.level_bronze)),
                ((TextView) profile.findViewById(R.id.txtLevel)).getText().toString());

        tap(profile.findViewById(R.id.ivCircle));
        // awaitStarted waits until the profile screen has started MyDataActivity and returns that
        // intent, from which the screen is built.
        Activity myData = Robolectric.buildActivity(MyDataActivity.class, awaitStarted(profile, MyDataActivity.class)).setup().get();
        // The e-mail field is filled later from the loaded profile, so the test waits for it.
        Jobs.await(() -> email.equals(edit(myData, R.id.tilEmail).getText().toString()));
        assertEquals("Ana López", edit(myData, R.id.tilName).getText().toString());

        edit(myData, R.id.tilName).setText("Ana María");
        edit(myData, R.id.mydata_phone_edittext).setText("600111222");
        tap(myData.findViewById(R.id.mydata_save_button));
        // The screen tells the save is done once the rows are written again.
        Jobs.await(() -> app.getString(R.string.changes_made).equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        // The change must reach the locally stored profile as well as the server's copy, which is
        // read twice.
        assertEquals("600111222", profiles.loadProfile().getPhone());
        assertEquals("Ana María", serverProfile().getName());
        assertEquals("600111222", serverProfile().getPhone());

        tap(myData.findViewById(R.id.mydata_close_session_button));
        // Logging out asks for confirmation first; the positive button confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        Intent home = awaitStarted(myData, HomeActivity.class);
        assertTrue(home.getBooleanExtra("LOGOUT", false));
        // After logout the repository no longer holds a profile.
        assertNull(profiles.loadProfile());
    }

    @Test
    public void smsCodeRefusedWhenWrongThenVerifiesPhone() throws Exception {
        UserProfileData stored = profiles.loadProfile();
        // A phone number is put on the server profile before the screen opens, because the code
        // dialog's message ends with that number.
        stored.setPhone("600333444");
        api.update(unnamed.UserDataMapper.toProfileModel(stored)).execute();
        // The intent MyDataActivity.startWithOtpForResult sends: the code goes out on opening.
        Intent intent = new Intent(app, MyDataActivity.class).putExtra("show_otp", true);
        Activity myData = Robolectric.buildActivity(MyDataActivity.class, intent).setup().get();
        // Waits until the server has issued a code for this e-mail. The reflective exception is
        // rethrown as an AssertionError so the condition throws nothing checked.
        Jobs.await(() -> {
            try {
                return Jobs.otpFor(email) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        Jobs.await(() -> dialogMessage().endsWith("600333444"));
        ShadowDialog.getLatestDialog().dismiss();

        String code = Jobs.otpFor(email);
        // Chooses a code that surely differs from the issued one: "1111" when the issued code is
        // "0000", otherwise "0000".
        edit(myData, R.id.mydata_code_edittext).setText(code.equals("0000") ? "1111" : "0000");
        tap(myData.findViewById(R.id.mydata_validate_code_button));
        Jobs.await(() -> app.getString(R.string.user_register_phone_invalid_otp_error).equals(dialogMessage()));
        // A refused code leaves the phone unverified on the server.
        assertFalse(serverProfile().isVerified());

        ShadowDialog.getLatestDialog().dismiss();
        edit(myData, R.id.mydata_code_edittext).setText(code);
        tap(myData.findViewById(R.id.mydata_validate_code_button));
        Jobs.await(() -> {
            try {
                return serverProfile().isVerified();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The main loop runs before the final check, so any dialog the accepted code opens is
        // already shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogMessage().equals(app.getString(R.string.user_register_phone_invalid_otp_error)));
    }

    @Test
    public void kidAddedFromMyDataReachesServerAndTable() throws Exception {
        // Clears kid rows left by earlier tests, so the single row checked below is this test's.
        PersistKidData.clear();
        Activity myData = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        tap(myData.findViewById(R.id.imageAddKid));
        FragmentActivity kids = (FragmentActivity) Robolectric.buildActivity(RegisterKidsActivity.class,
                awaitStarted(myData, RegisterKidsActivity.class)).setup().get();
        // The same yes button is tapped again after the form is filled, which sends the kid.
        tap(kids.findViewById(R.id.textRegisterKidsYes));
        shadowOf(Looper.getMainLooper()).idle();

        edit(kids, R.id.inputKidName).setText("Leo");
        tap(kids.findViewById(R.id.inputKidBirhtday));
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) kids.getSupportFragmentManager()
                .findFragmentByTag("BirthdayPickerDialog")).getDialog();
        // DatePicker months start at 0, so month 4 is May and the field shows day and month as
        // "16-05".
        picker.updateDate(2018, 4, 16);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("16-05", edit(kids, R.id.inputKidBirhtday).getText().toString());
        RadioGroup avatars = kids.findViewById(R.id.radioGroupAvatar);
        // Tapping the third avatar gives avatar type 2 on the server.
        tap(avatars.getChildAt(2));
        tap(kids.findViewById(R.id.textRegisterKidsYes));

        Jobs.await(() -> app.getString(R.string.register_children_alert_addChild_info_android, "Leo")
                .equals(dialogMessage()));
        UserProfileData server = serverProfile();
        assertEquals("Leo", server.getKids().get(0).getName());
        assertEquals(2, server.getKids().get(0).getAvatarType());
        // Exactly one kid row is kept locally.
        assertEquals(1, PersistKidData.retrieveFromDatabase().size());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
        // The negative button of the confirmation dialog closes the kids screen.
        assertTrue(kids.isFinishing());
    }

    /** A photo chosen from the gallery, on a device with no crop app, is uploaded as it is. */
    @Test
    public void photoChosenFromGalleryBecomesTheAvatar() throws Exception {
        MyDataActivity myData = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        tap(myData.findViewById(R.id.ivCircle));
        DialogFragment options = (DialogFragment) myData.getSupportFragmentManager().findFragmentByTag(PhotoOptionsDialog.TAG);
        ListView items = ((AlertDialog) options.getDialog()).getListView();
        // Position 1 of the photo options list starts an ACTION_GET_CONTENT request for a result.
        items.performItemClick(null, 1, 1);
        Intent pick = shadowOf(myData).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The gallery hands on a photo of the device's image store.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered against the same request intent, as the gallery would return it.
        shadowOf(myData).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload runs in the background and is done once the server profile has an avatar URL.
        Jobs.await(() -> {
            try {
                return serverProfile().getAvatarUrl() != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
