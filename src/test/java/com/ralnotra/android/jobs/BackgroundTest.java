/*
 * Tests the parts of the app that run without a screen in front. A service posts a notice that
 * opens home when the task is removed, and a geofence service turns an enter transition into a
 * local broadcast and a daily notice. The push messaging service posts notifications that open
 * home, and home then opens the push's web page or shows its message in a dialog. The services are
 * built and driven directly, and the test reads the posted notifications and their saved intents.
 * Asynchronous results are polled with Jobs.await.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltetra.mcmsdk.activities.WebActivity;
import com.daltetra.mcmsdk.handlers.MCMMessagingService;
import com.daltetra.mcmsdk.views.NotificationDialog;
import com.google.android.gms.location.Geofence;
import com.google.firebase.messaging.RemoteMessage;
import com.ralnotra.android.ui.geofencing.GeofenceTransitionsIntentService;
import com.ralnotra.android.ui.geofencing.OnClearFromRecentService;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The app's background parts: the task-removed notice, geofence transitions and push messages. */
@RunWith(Jobs.Runner.class)
public class BackgroundTest {

    @Test
    public void removedTaskPostsANoticeThatOpensHome() {
        Application app = Jobs.app();
        // Created and started (flags 0, start id 1) before onTaskRemoved, which is called directly
        // as the system would when the task is swiped away.
        ServiceController<OnClearFromRecentService> controller = Robolectric.buildService(OnClearFromRecentService.class).create().startCommand(0, 1);
        controller.get().onTaskRemoved(new Intent());
        // The notice is posted under id 1.
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("APP MUERTA", shadowOf(notice).getContentTitle().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        // After posting, the service stops itself.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void enteringARestaurantFenceBroadcastsAndSendsTheDailyNotice() throws Exception {
        Application app = Jobs.app();
        // The device's id, which the notice request carries.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-geofence");
        // Local broadcasts are delivered later through the main looper, so this list is polled
        // below rather than read at once.
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("GPSLocationUpdates"));
        // The first restaurant id in the fixture data is used as the fence's request id, so the
        // service can match the fence to a restaurant.
        String restaurant = Jobs.data("restaurants.json").getAsJsonArray().get(0).getAsJsonObject().get("restaurantId").getAsString();
        // The intent the location service sends: the transition and the fences as parcelled bytes.
        Geofence fence = new Geofence.Builder().setRequestId(restaurant).setCircularRegion(40.4, -3.7, 100)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // The fence is flattened into the byte form used for the fence-list extra; marshall
        // returns the bytes before the parcel is recycled.
        Parcel parcel = Parcel.obtain();
        ((android.os.Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        // The extras use the keys from which the geofencing library reads a transition event.
        Intent enter = new Intent(app, GeofenceTransitionsIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        Robolectric.buildService(GeofenceTransitionsIntentService.class, enter).create().startCommand(0, 1);

        // The day of the year as text, for example "32" on 1 February, which is the value stored
        // for a sent notice.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // A sent notice is remembered for the day.
        Jobs.await(() -> today.equals(app.getSharedPreferences("GEOFENCING_PREFERENCES", Context.MODE_PRIVATE)
                .getString("last_geo_notification_preference", "")));
        Jobs.await(() -> !received.isEmpty());
        assertEquals(restaurant, received.get(0).getStringExtra("restaurantId"));
        // An enter transition is reported as being inside the fence.
        assertTrue(received.get(0).getBooleanExtra("isInside", false));
    }

    @Test
    public void pushMessageIsNotifiedAndOpensItsPage() throws Exception {
        Application app = Jobs.app();
        // Data fields only; "data.n" of 42 becomes the notification id read below and the
        // notificationId stored in preferences.
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm")
                .addData("message", "Nuevo menú de temporada")
                .addData("title", "Novedades")
                .addData("data.url", "https://news.example/1")
                .addData("data.n", "42")
                .build();
        // The service is set up, and the message is passed straight to it.
        Robolectric.setupService(MCMMessagingService.class).onMessageReceived(push);

        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(42);
        assertNotNull(notice);
        assertEquals("Novedades", shadowOf(notice).getContentTitle().toString());
        assertEquals("Nuevo menú de temporada", shadowOf(notice).getContentText().toString());

        // Tapping it opens home, which opens the push's page over itself and no other screen.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // No second start means home opened only the page.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Home stays open under the page.
        assertFalse(home.isFinishing());
        Activity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The web view's id is found by its resource name at run time.
        WebView view = page.findViewById(app.getResources().getIdentifier("vista1", "id", app.getPackageName()));
        assertEquals("https://news.example/1", shadowOf(view).getLastLoadedUrl());
        assertEquals("42", app.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("notificationId", null));
    }

    /** A push tapped while the locator is over home: the one home (singleTask) takes it and opens its page, once. */
    @Test
    public void pushTappedOverTheLocatorOpensItsPageOnceOverTheOneHome() throws Exception {
        Application app = Jobs.app();
        // The user taps the restaurants category and the locator starts; home is paused, the
        // locator set up, then home stopped, which is the order in which one screen covers
        // another.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup();
        AccountScreensTest.tap(home.get().findViewById(R.id.viewCategoryRestaurants));
        Intent locator = AccountScreensTest.awaitStarted(home.get(), LocatorActivity.class);
        home.pause();
        Robolectric.buildActivity(LocatorActivity.class, locator).setup();
        home.stop();
        // The push (id 43) arrives while home is stopped under the locator.
        Robolectric.setupService(MCMMessagingService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("message", "Oferta en tu restaurante").addData("data.url", "https://news.example/2").addData("data.n", "43").build());

        Intent open = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(43).contentIntent).getSavedIntent();
        // In single-task mode the existing home receives the intent instead of a new home being
        // created.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().resolveActivity(open, 0).activityInfo.launchMode);
        // The system closes the locator and hands the open home the intent, as a phone does.
        home.newIntent(open).restart().resume();
        // This start is consumed here, so the drain loop below sees only starts from the later
        // returns.
        Intent web = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.example/2", web.getStringExtra("WEB"));
        // Later returns to home (from the page, then from the locator twice) open nothing again.
        for (int i = 0; i < 3; i++) {
            home.pause().stop().restart().start().resume();
        }
        // Every start left in the queue is checked, and none may be the push's web page.
        for (Intent started; (started = shadowOf(home.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, WebActivity.class), started.getComponent());
        }
    }

    @Test
    public void pushWithoutPageShowsItsMessage() throws Exception {
        Application app = Jobs.app();
        // No page address and no id, so the message is shown in a dialog.
        Robolectric.setupService(MCMMessagingService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("message", "Tu pedido está listo").build());
        // Without an id, the only posted notice is taken from the list.
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        // The screen is built from the class in the notice's intent, whichever screen that is.
        Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Home may show dialogs of its own; the push's message is the NotificationDialog.
            if (shown instanceof NotificationDialog) {
                dialog = shown;
            }
        }
        TextView message = dialog.findViewById(app.getResources().getIdentifier("dialog_message", "id", app.getPackageName()));
        assertEquals("Tu pedido está listo", message.getText().toString());
        // Pressing the dialog's ok button must dismiss it.
        dialog.findViewById(app.getResources().getIdentifier("ok", "id", app.getPackageName())).performClick();
        assertTrue(!dialog.isShowing());
    }
}
