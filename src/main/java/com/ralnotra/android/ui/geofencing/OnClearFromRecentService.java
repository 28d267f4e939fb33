/*
 * A started service that notices when the app's task is removed from recent apps, then posts a
 * local notification that opens the home screen when tapped. onStartCommand and onDestroy only
 * log. onTaskRemoved posts the notification and then stops the service.
 */
package com.ralnotra.android.ui.geofencing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.ralnotra.android.R;
import com.ralnotra.android.ui.home.HomeActivity;

import java.util.Date;

import androidx.core.app.NotificationCompat;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Geofencing", "Service Started" + new Date());
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Geofencing", "Service Destroyed" + new Date());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("Geofencing", "END" + new Date());
        showAppDeadNotification();
        stopSelf();
    }

    public void showAppDeadNotification() {
        // FLAG_UPDATE_CURRENT makes a repeat call reuse the existing pending intent and replace
        // its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "geofencing");
        builder.setAutoCancel(true)
                .setPriority(Notification.PRIORITY_LOW).setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_header_close_yellow)
                .setContentTitle("APP MUERTA")
                .setContentText("APP MUERTA" + new Date())
                .setTicker("APP MUERTA")
                .setPriority(5)
                .setContentIntent(pendingIntent)
                .setCategory("Info");
        NotificationManager notMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notMgr != null) {
            // Notification channels exist only from Android 8.0 on. Creating the channel before
            // notify lets the "geofencing" channel id used by the builder resolve on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notMgr.createNotificationChannel(new NotificationChannel("geofencing", "Geofencing", NotificationManager.IMPORTANCE_LOW));
            }
            // The fixed id 1 means each new notification replaces the previous one instead of
            // stacking.
            notMgr.notify(1, builder.build());
        }
        Log.d("Geofencing", "APP MUERTA" + new Date());
    }
}
