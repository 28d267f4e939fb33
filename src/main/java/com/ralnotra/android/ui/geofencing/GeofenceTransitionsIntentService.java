/*
 * Handles geofence events that arrive as intents. Entries, dwells and exits are relayed as local
 * broadcasts, and an entry or dwell may also start a notification request to the server.
 * initServices lazily builds the scheduler, the preference store, the bus registry and the profile
 * repository on each intent, and registers this service on the bus so its subscriber methods
 * receive events. A static pending-day marker, shared by all instances, and the stored day of the
 * last successful send limit requests to one per day. The result handlers clear the marker.
 */
package com.ralnotra.android.ui.geofencing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.SendNotificationInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DailyRefreshStore;
import unnamed.DeviceIdProvider;
import unnamed.BusRegistry;
import unnamed.InteractorScheduler;
import unnamed.InteractorSchedulerImpl;
import unnamed.IntegerZeroResult;
import unnamed.ErrorEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.RetrofitFactory;
import unnamed.AppUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserProfileRepository;

public class GeofenceTransitionsIntentService extends IntentService {


    /**
     * SharedPreferences file holding the last-sent-day entry that canSendNotification reads.
     */
    private final String preferencesName = "GEOFENCING_PREFERENCES";

    /**
     * Day of year of a request that was sent but not yet answered, or null. It is static, so it
     * outlives this service instance.
     */
    private static final AtomicReference<String> pendingNotificationDay = new AtomicReference<>();

    private InteractorScheduler geofenceManager;
    private SharedPreferences preferences;
    private DailyRefreshStore notificationPreference;
    private BusRegistry geofenceClient;
    private UserProfileRepository notificationIdProvider;

    private SendNotificationInteractor sendNotificationInteractor;

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIS");
        Log.i("Geofencing", "EXECUTE INIT");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        initServices();
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            Log.i("Geofencing", "Error code: " + geofencingEvent.getErrorCode());
        } else {
            int transition = geofencingEvent.getGeofenceTransition();
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            // Only the first triggering geofence is used. Its request id is the restaurant id sent
            // in both the broadcast and the notification, so it must parse as an integer for
            // Integer.valueOf.
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                Log.i("Geofencing", triggeringGeofences.get(0).getRequestId());
                broadcastGeofenceTransition(triggeringGeofences.get(0).getRequestId(), true);

                //enviamos notificacion
                sendNotification(Integer.valueOf(triggeringGeofences.get(0).getRequestId()));
                Log.i("Geofencing", "trigger");
            } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                broadcastGeofenceTransition(triggeringGeofences.get(0).getRequestId(), false);
            }
        }
    }

    private void initServices() {
        Log.i("Geofencing", "init");
        if (geofenceManager == null) {
            geofenceManager = new InteractorSchedulerImpl(this);
        }
        if (preferences == null) {
            preferences = this.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        if (notificationPreference == null) {
            notificationPreference = new DailyRefreshStore(preferences, "last_geo_notification_preference");
        }
        if(geofenceClient == null) {
            geofenceClient = new BusRegistry();
        }
        if(!geofenceClient.isRegistered(this)) {
            geofenceClient.register(this);
        }

        if(notificationIdProvider == null) {
            notificationIdProvider = new UserProfileRepository();
        }
    }

    private void sendNotification(int restaurantId) {
        Log.i("Geofencing", "sendnotification");
        // Allows at most one notification per calendar day, checked against the day stored after
        // the last successful send and against a send for today still awaiting its result.
        String today = getTodayDay();
        // canSendNotification is checked first, so getAndSet runs only when today is not yet
        // recorded as sent. Example on day 45 with no pending marker: getAndSet returns null, the
        // request goes out and the marker becomes "45". A second entry before any result gets "45"
        // back and sends nothing.
        if(canSendNotification() && !today.equals(pendingNotificationDay.getAndSet(today))) {
            Mo2oApiService service = RetrofitFactory.getWsRetrofit(this).create(Mo2oApiService.class);
            // The interactor is built with the same bus registry that this service registered on
            // in initServices.
            sendNotificationInteractor = new SendNotificationInteractor(geofenceClient, service);

            DeviceIdProvider provider = new DeviceIdProvider(this);
            String deviceToken = provider.getDeviceId();
            sendNotificationInteractor.setNotificationParams(restaurantId, getNotificationId(), deviceToken);
            geofenceManager.submit(true, new BusInteractor[]{sendNotificationInteractor});
        }
    }

    /**
     * A zero result counts as success and records today, which makes canSendNotification refuse
     * further sends today. Any result clears the pending marker. The Subscribe mode runs this on a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(IntegerZeroResult result) {
        if(result.isZero()) {
            Log.i("Geofencing", "success sendNot");
            notificationPreference.setKey(getTodayDay());
        }
        pendingNotificationDay.set(null);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(ErrorEvent event) {
        pendingNotificationDay.set(null);
    }

    private String getTodayDay() {
        // Day of year as text, for example "45" for 14 February. This same string is both stored
        // and compared.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    private int getNotificationId() {
        return notificationIdProvider.getProfileId();
    }

    private boolean canSendNotification() {
        Log.i("canSendNotification", "canSendNotification");
        String lastNotificationSent = notificationPreference.getLastSentDay();
        // Sending is allowed when no day is stored yet or when the stored day differs from today.
        return AppUtils.isNullOrEmpty(lastNotificationSent) ||
                !lastNotificationSent.equals(getTodayDay());
    }


    private void broadcastGeofenceTransition(String requestId, boolean entering) {
        // isInside is true for an entry or dwell and false for an exit; restaurantId carries the
        // geofence request id as a string.
        Intent intent = new Intent("GPSLocationUpdates");
        intent.putExtra("restaurantId", requestId);
        intent.putExtra("isInside", entering);

        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
    }
}
