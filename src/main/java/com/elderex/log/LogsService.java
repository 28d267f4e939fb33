/*
 * Android service that drives repeated posting of stored logs, with each request arriving as an
 * intent action through onStartCommand and handleAction. The post-all action hands a lazily
 * created LogProcessor and a callback to LogPoster.postAll. The start action posts immediately and
 * arms a 15-minute alarm. The restart action asks LogsVault for stored logs and then either posts
 * them or stops. The callback re-arms the alarm after processing finishes or after a post error,
 * and stops the service when the error says there is nothing to post. The shared shouldRestart
 * flag decides whether removing the app's task schedules a restart alarm.
 */
package com.elderex.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

public class LogsService extends Service
{

    /* Static members */
    public static final String TAG = LogsService.class.getCanonicalName();
    /* Members */
    private PendingIntent alarmIntent;
    /**
     * Stays true until the callback or the restart listener finds no logs; onTaskRemoved reads it
     * to decide whether to schedule a restart.
     */
    private boolean shouldRestart = true;
    private LogProcessor.Callback vaultListener = new LogProcessor.Callback()
    {

        @Override
        public void onProcessingFinished()
        {
            Log.i(TAG, "Processing of the log files finished. Next processing in: 15 min.");

            scheduleLogPost();
        }

        @Override
        public void postLog(LogItem logItem)
        {
            LogPoster.send(getApplicationContext(), logItem);
        }

        @Override
        public void broadcastLogError(LogItem logItem, Error error)
        {
            sendBroadcast(LogPoster.createErrorIntent(logItem, error));
        }

        @Override
        public void onPostError(Error error)
        {
            // The check is an exact match on the message text. Any other message is logged as an
            // error and retried in 15 minutes.
            if (error.getMessage().equals("No logs to post"))
            {
                Log.i(TAG, error.getMessage());

                shouldRestart = false;
                stopSelf();
            } else
            {
                Log.e(TAG, error.getMessage());

                scheduleLogPost();
            }
        }
    };
    private LogProcessor vault;
    private final IBinder binder = new LogsBinder();
    /**
     * Cancels the alarm held in alarmIntent before setting a new one 900000 ms (15 minutes) ahead,
     * so repeated calls replace the pending post instead of adding another.
     */
    private void scheduleLogPost()
    {
        cancelAlarm();

        alarmIntent = getPostPendingIntent();

        scheduleAlarm(alarmIntent, 900000L);
    }
    private void cancelAlarm()
    {
        if (alarmIntent != null)
            getAlarmManager().cancel(alarmIntent);
    }
    /**
     * Cancels only the post alarm held in alarmIntent; a restart alarm set by onTaskRemoved is not
     * tracked here.
     */
    @Override
    public void onDestroy()
    {
        cancelAlarm();

        super.onDestroy();
    }

    /**
     * Creates one LogProcessor per service instance on first use and reuses it for later post-all
     * actions.
     */
    private LogProcessor getVault()
    {

        if (vault == null)
        {

            vault = new LogProcessor(getApplicationContext());

        }

        return vault;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId)
    {

        // Because the service returns START_STICKY, the system may recreate it with a null intent,
        // so null intents and null actions are ignored.
        if (intent != null)
        {
            String action = intent.getAction();

            if (action != null)
            {
                handleAction(action, intent);
            }
        }

        return START_STICKY;
    }

    private void handleAction(String action, Intent intent)
    {

        Log.i(TAG, "LogsService received action: " + action);

        switch (action)
        {
            case "com.elderex.log.LogsService.ACTION_POST_ALL_LOGS":
                LogPoster.postAll(getApplicationContext(), getVault(), vaultListener);
                break;
            case "com.elderex.log.LogsService.ACTION_START_SERVICE":
                postAllLogs();
                break;
            case "com.elderex.log.LogsService.ACTION_STOP_SERVICE":
                stopSelf();
                break;
            case "com.elderex.log.LogsService.ACTION_RESTART_SERVICE":

                // The key must match the one LogsVault reads for action_get_logs. LogsVault then
                // calls this listener on the main thread with the loaded items.
                Bundle bundle = new Bundle();
                bundle.putParcelable("argument_logs_deliverer", new LogsVault.LogItemsListener()
                {

                    @Override
                    public int describeContents()
                    {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel outputParcel, int flags)
                    {

                    }

                    @Override
                    public void onLogItemsLoaded(List<LogItem> logItems)
                    {

                        // With a non-empty list it posts now and arms the next run. With a null or
                        // empty list it clears shouldRestart and stops.
                        if (logItems != null && logItems.size() > 0)
                        {
                            shouldRestart = true;
                            postAllLogs();
                        } else
                        {
                            Log.i(TAG, "No logs left in the vault. Service shutting down ");

                            shouldRestart = false;
                            stopSelf();
                        }
                    }
                });
                LogsVault.execute(getApplicationContext(), "action_get_logs", bundle);

                break;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Example: if the app's task is removed while shouldRestart is true, a one-shot alarm
        // fires 5000 ms later and delivers ACTION_RESTART_SERVICE back to onStartCommand.
        if (shouldRestart)
        {
            Log.i(TAG, "LogsVault is probably not empty. Restarting the service");

            PendingIntent restartServiceIntent = getRestartPendingIntent();

            scheduleAlarm(restartServiceIntent, 5000);
        }

        super.onTaskRemoved(rootIntent);
    }

    /**
     * Both pending intents use request code 1 but carry different actions, so the system keeps
     * them as separate PendingIntents.
     */
    private PendingIntent getRestartPendingIntent()
    {
        return PendingIntent.getService(getApplicationContext(), 1, createRestartIntent(), PendingIntent.FLAG_ONE_SHOT);
    }

    private PendingIntent getPostPendingIntent()
    {
        return PendingIntent.getService(getApplicationContext(), 1, createPostIntent(), PendingIntent.FLAG_ONE_SHOT);
    }

    private Intent createPostIntent()
    {
        Intent postLogsIntent = new Intent(getApplicationContext(), LogsService.class);
        postLogsIntent.setAction("com.elderex.log.LogsService.ACTION_POST_ALL_LOGS");
        postLogsIntent.setPackage(getPackageName());

        return postLogsIntent;
    }

    private Intent createRestartIntent()
    {
        Intent restartServiceIntent = new Intent(getApplicationContext(), LogsService.class);
        restartServiceIntent.setAction("com.elderex.log.LogsService.ACTION_RESTART_SERVICE");
        restartServiceIntent.setPackage(getPackageName());

        return restartServiceIntent;
    }

    private AlarmManager getAlarmManager()
    {
        return (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
    }

    /**
     * ELAPSED_REALTIME counts from boot and does not wake the device, so a sleeping device may
     * deliver the intent later than the interval.
     */
    private void scheduleAlarm(PendingIntent pendingIntent, long interval)
    {
        getAlarmManager().set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pendingIntent);
    }

    /**
     * Runs a post right away through the same path the alarm uses, then arms the 15-minute alarm.
     * The callback re-arms that alarm when processing ends, cancelling this one.
     */
    private void postAllLogs()
    {
        handleAction("com.elderex.log.LogsService.ACTION_POST_ALL_LOGS", new Intent());
        scheduleLogPost();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    /**
     * Empty binder: bound clients get nothing beyond what Binder itself offers.
     */
    public class LogsBinder extends Binder
    {
    }
}
