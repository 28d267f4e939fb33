/*
 * The tests run at a fixed w411dp-h891dp screen. open builds whatever activity a captured intent
 * names, family opens the family list and waits for its rows, and row finds a row by its title.
 * The tests click the for-you entries, every item listed in families.json, and the birthday
 * template through to sharing the card.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.onetrust.otpublisherssdk.PreferenceCenterActivity;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.forYou.ForYouFragment;
import com.ralnotra.android.ui.forYou.mcfamily.FamilyActivity;
import com.ralnotra.android.ui.happyBirthday.HappyBirthdayActivity;
import com.ralnotra.android.ui.happyBirthday.invitationCard.InvitationCardActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.login.LoginActivity;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The for-you tab's entries, the family list from the server and the birthday invitation. */
@RunWith(Jobs.Runner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FamilyTest {

    /**
     * assertNotNull turns a missing start into an assertion failure; asSubclass throws
     * ClassCastException if the named class is not an Activity.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        assertNotNull(intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Rows come from the server asynchronously, so the list is polled until at least one is laid
     * out.
     */
    private static Activity family(Application app) throws InterruptedException {
        Activity family = Robolectric.buildActivity(FamilyActivity.class, new Intent(app, FamilyActivity.class)).setup().get();
        RecyclerView list = family.findViewById(R.id.rvCategories);
        Jobs.await(() -> list.getChildCount() > 0);
        return family;
    }

    /**
     * Only rows currently laid out as children of the list are searched, and an absent title fails
     * the test with an AssertionError.
     */
    private static View row(Activity family, String title) {
        RecyclerView list = family.findViewById(R.id.rvCategories);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.textTitle)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void forYouEntriesOpenTheirScreens() throws Exception {
        Application app = Jobs.app();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup().get();
        // tab stays null if home holds no ForYouFragment, and the loop keeps the last match.
        Fragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForYouFragment) {
                tab = f;
            }
        }
        // The order matters: opened.get(i) is the intent started by the i-th entry.
        int[] entries = {R.id.viewCategoryMcFamily, R.id.viewCategoryRestaurants, R.id.viewCategoryYourProfile, R.id.textConfigCookies};
        List<Intent> opened = new ArrayList<>();
        for (int id : entries) {
            tab.getView().findViewById(id).performClick();
            // The click listener takes one click per frame.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each click's start is taken
            // exactly once, in click order.
            opened.add(shadowOf(home).getNextStartedActivity());
        }
        assertTrue(open(opened.get(0)) instanceof FamilyActivity);
        assertTrue(open(opened.get(1)) instanceof LocatorActivity);
        // The third entry passes its title as the TITLE extra to the web view.
        assertEquals(app.getString(R.string.forYou_benefits_title), opened.get(2).getStringExtra("TITLE"));
        assertTrue(open(opened.get(2)) instanceof WebViewActivity);
        // The consent SDK's own preference centre.
        assertTrue(open(opened.get(3)) instanceof PreferenceCenterActivity);
    }

    @Test
    public void familyItemsOpenByTheirKind() throws Exception {
        Application app = Jobs.app();
        Activity family = family(app);
        RecyclerView list = family.findViewById(R.id.rvCategories);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : Jobs.data("families.json").getAsJsonArray()) {
            items.add(e.getAsJsonObject());
        }
        // One row per item in families.json.
        assertEquals(items.size(), list.getChildCount());

        for (JsonObject item : items) {
            row(family, item.get("name").getAsString()).performClick();
            Intent next = shadowOf(family).getNextStartedActivity();
            // minAge selects the expected target: 0 the birthday screen, 1 login, 2 the in-app web
            // view with photoUrl as its URL extra, any other value an external view intent with
            // photoUrl as its data.
            switch (item.get("minAge").getAsInt()) {
                case 0:
                    assertEquals(HappyBirthdayActivity.class.getName(), next.getComponent().getClassName());
                    break;
                case 1:
                    // A guest is asked to log in.
                    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
                    break;
                case 2:
                    assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
                    assertEquals(item.get("photoUrl").getAsString(), next.getStringExtra("URL"));
                    break;
                default:
                    assertEquals(Intent.ACTION_VIEW, next.getAction());
                    assertEquals(item.get("photoUrl").getAsString(), next.getDataString());
            }
        }
    }

    @Test
    public void birthdayInvitationIsSharedAsAnImage() throws Exception {
        Application app = Jobs.app();
        // Storage permission is granted before the share that writes the image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity family = family(app);
        row(family, "Cumpleaños").performClick();
        Activity birthday = open(shadowOf(family).getNextStartedActivity());
        assertEquals("Cumpleaños", ((TextView) birthday.findViewById(R.id.toolbar_title_text)).getText().toString());

        // A single tap on the template pager opens the card.
        View pager = birthday.findViewById(R.id.pagerInvitations);
        // A down and an up at (200, 200), 50 ms apart and sharing one down time, form a single
        // tap; idleFor then advances the main looper clock a second so any delayed tap handling
        // runs.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity card = open(shadowOf(birthday).getNextStartedActivity());
        assertTrue(card instanceof InvitationCardActivity);
        assertEquals(app.getString(R.string.happybirthday_template_fillandshare),
                ((TextView) card.findViewById(R.id.textTitle)).getText().toString());

        card.findViewById(R.id.buttonShare).performClick();
        // The click listener takes clicks again once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(card).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is the card as drawn on the screen.
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            View drawn = card.findViewById(R.id.viewCard);
            assertEquals(drawn.getWidth(), shared.getWidth());
            assertEquals(drawn.getHeight(), shared.getHeight());
        }
    }
}
