/*
 * Map-activity version of the tracking activity. It reports each lifecycle step to the Tracker's
 * application lifecycle object and starts the tracker's app on the first creation. Notification
 * extras from the launch intent (in onStart) or from a later intent (in onNewIntent) go to
 * NotificationsHandler. doNotification and isNewIntent stop the same delivery from being treated
 * twice.
 */
package com.daltetra.mcmsdk.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.maps.MapActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.handlers.NotificationsHandler;

public class TrackingMapActivity extends MapActivity {
	private Tracker tracker;
	private boolean doNotification = false;
	private boolean isNewIntent = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = Tracker.getInstance(this);
		tracker.getmApplicationLifecycle().activityCreate(this);

		doNotification = false;
		isNewIntent = false;
		// initApp runs only from the first activity created while the tracker is not started.
		if (!tracker.isAppStarted()) {
			Tracker.getInstance(this).initApp();
			tracker.setAppStarted(true);
		}

	}

	protected void onStart() {
		super.onStart();
		tracker.getmApplicationLifecycle().activityStart(this);

		// Comprobar si llega una notificacion
		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		if (data != null && !this.doNotification && !isNewIntent) {
			NotificationsHandler.treatNotification(this, data);
			data.clear();
			// Removing "gcm" from the intent keeps later starts of this instance from finding it.
			intent.removeExtra("gcm");
			// Se ha tratado la notificacion
			doNotification = true;
		} else if (isNewIntent) {
			// The new intent was already treated in onNewIntent, so this start only clears the
			// flag.
			isNewIntent = false;
		} else {
			// Sin informacion de notificacion pendiente, se descarta que sea una notificacion
			doNotification = false;
		}
	}

	protected void onStop() {
		super.onStop();
		tracker.getmApplicationLifecycle().activityStop(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		tracker.getmApplicationLifecycle().activityDestroy(this);
	}

	public void onNewIntent(Intent data) {
		super.onNewIntent(data);
		// Tells the next onStart to skip the launch intent, since these extras are treated here.
		isNewIntent = true;
		this.doNotification = false;
		Bundle extras = data.getExtras();
		if (extras != null && !this.doNotification) {
			// Tratar notificacion si llega
			NotificationsHandler.treatNotification(this, extras);
			extras.clear();
			doNotification = true;
		}
	}

	/**
	 * MapActivity requires this method; returning false reports that no route is shown on the map.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

}
