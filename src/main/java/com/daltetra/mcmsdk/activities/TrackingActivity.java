/*
 * Base activity that reports each lifecycle step to the Tracker's application lifecycle object and
 * starts the tracker's app once. It also reports start and stop to Google Analytics when that
 * library is present, and passes notification extras to NotificationsHandler. Extras come either
 * with the launch intent, which onStart reads, or with a later intent through onNewIntent. The
 * doNotification and isNewIntent flags keep one delivery from being treated in both places.
 */
package com.daltetra.mcmsdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.handlers.NotificationsHandler;
import com.daltetra.mcmsdk.utils.Log;

public class TrackingActivity extends Activity {
    public static final String TAG = "TrackingActivity";
    private Tracker tracker;

    /**
     * True once the current intent's extras have been treated; it stops onStart from treating the
     * launch intent again until a start with nothing pending resets it.
     */
    private boolean doNotification = false;
    /**
     * Set by onNewIntent so that the next onStart skips the launch-intent check once and only
     * clears this flag.
     */
    private boolean isNewIntent = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = Tracker.getInstance(this);
        tracker.getmApplicationLifecycle().activityCreate(this);
        doNotification = false;
        isNewIntent = false;
        // initApp runs only while the tracker reports the app as not started, so the first tracked
        // activity created starts it and later ones skip it.
        if (!tracker.isAppStarted()) {
            Tracker.getInstance(this).initApp();
            tracker.setAppStarted(true);
        }
    }

    protected void onStart() {
        super.onStart();
        tracker.getmApplicationLifecycle().activityStart(this);
        try {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        } catch (NoClassDefFoundError e) {
            Log.e("Google Analytics library not found");
        }
        //Comprobar si llega una notificacion
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        if (data != null && !this.doNotification && !isNewIntent) {
            NotificationsHandler.treatNotification(this, data);
            data.clear();

            // Removing "gcm" from the intent itself means a later onStart of this instance does
            // not find that extra there again.
            intent.removeExtra("gcm");

            //Se ha tratado la notificacion
            doNotification = true;
        } else if (isNewIntent) {
            // The notification came through onNewIntent, so the launch intent is not looked at on
            // this start.
            isNewIntent = false;
        } else {
            //Sin informacion de notificacion pendiente, se descarta que sea una notificacion
            doNotification = false;
        }
    }


    protected void onStop() {
        super.onStop();
        tracker.getmApplicationLifecycle().activityStop(this);
        try {
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        } catch (NoClassDefFoundError e) {
            Log.e("Google Analytics library not found");
        }
    }


    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // Any extras on a new intent are treated here at once, because getIntent in onStart would
        // still return the launch intent.
        isNewIntent = true;
        this.doNotification = false;
        Bundle extras = data.getExtras();
        if (extras != null && !this.doNotification) {
            //Tratar notificacion si llega
            NotificationsHandler.treatNotification(this, extras);
            extras.clear();
            doNotification = true;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        tracker.getmApplicationLifecycle().activityDestroy(this);
    }
}
