/*
 * Turns a Firebase data message into a system notification. createNotification reads the message,
 * URL, deep link, title, image and id from the data map. It drops the message when notifications
 * are disabled, when it has no message, URL or deep link, or when server-side checking is on and
 * there is no id. Otherwise it copies every data pair into mExtras, stores the id on the Tracker
 * and in private preferences, posts the notification and broadcasts the MCMNotification inside the
 * app. The tap intent is built from mExtras, so createNotification must fill mExtras before
 * showNotification runs.
 */
package com.daltetra.mcmsdk.handlers;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.firebase.messaging.RemoteMessage;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;
import com.daltetra.mcmsdk.views.BigPictureLongSummaryBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.app.NotificationCompat;

/**
 * Clase que procesa las notificaciones push enviadas desde Firebase
 */
public class FirebaseMessagesManager {

    public static final String TAG = "MCM";

    /**
     * Keys looked up directly in the map returned by RemoteMessage.getData().
     */
    private static final String NOTIFICATION_DEEPLINK = "data.dl";
    private static final String NOTIFICATION_MESSAGE = "message";
    private static final String NOTIFICATION_URL = "data.url";
    private static final String NOTIFICATION_IMAGE = "data.i";
    private static final String NOTIFICATION_TITLE = "title";
    private static final String NOTIFICATION_ID = "data.n";

    private Context context;
    /**
     * Holds every data pair, as strings, from the latest createNotification call. Both intent
     * builders add it to the tap intent, so it must be set before getNotificationIntent runs.
     */
    private Bundle mExtras;
    /**
     * Action and extra key of the in-app broadcast sent at the end of createNotification;
     * receivers read the MCMNotification from MCM_NOTIFICATION_DATA.
     */
    public static String MCM_NOTIFICATION_ACTION = "com.daltetra.mcm.MCMNotification";
    public static String MCM_NOTIFICATION_DATA = "com.daltetra.mcm.data";

    // Logs
    private boolean mMO2ODebug = true;

    /**
     * Inicializo la clase
     * @param context contexto de aplicación
     */
    public FirebaseMessagesManager(Context context) {
        this.context = context;
    }

    /**
     * Obtiene los datos del mensaje y los formatea
     * @param remoteMessage objeto RemoteMessage de FCM con los datos
     */
    public void createNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Notifications count as enabled when the setting is absent. An empty data map is ignored
        // entirely, so nothing is shown, saved or broadcast.
        boolean isNotificationEnabled = Utils.getBoolean(context, "notifications_enabled", true);
        if (isNotificationEnabled && !data.isEmpty()) {
            String message = "";
            String messageURL = null;
            String messageDeeplink = null;
            if (mMO2ODebug) Log.d(TAG,"Data : "+data.toString());

            // Obtiene el mensaje de la notificación
            if (data.containsKey(NOTIFICATION_MESSAGE)) {
                message = data.get(NOTIFICATION_MESSAGE);
            }
            if (mMO2ODebug) Log.d(TAG,"Notification Message: "+message);

            if (data.containsKey(NOTIFICATION_URL)) {
                messageURL =  data.get(NOTIFICATION_URL);
            }
            if (mMO2ODebug) Log.d(TAG,"Notification url: "+messageURL);

            if (data.containsKey(NOTIFICATION_DEEPLINK))
            {
                messageDeeplink = data.get(NOTIFICATION_DEEPLINK);
            }
            if (mMO2ODebug) Log.d(TAG,"Notification dl: "+messageDeeplink);

            // A title, image or id alone is not enough. At least one of message, URL or deep link
            // must be non-empty, otherwise the method returns before anything is saved.
            if (TextUtils.isEmpty(message) && (TextUtils.isEmpty(messageURL)) && (TextUtils.isEmpty(messageDeeplink)))
            {
                if (mMO2ODebug) Log.d(TAG,"Notification not shown. NO DATA:: Message & URL &DL empty ");
                return;
            }

            // Obtiene el título de la notificación
            String messageTitle = Utils.getString(context, "notif_title", "");
            // A title in the payload overrides the configured default; if neither exists, the
            // title is the empty string.
            if (data.containsKey(NOTIFICATION_TITLE)) {
                messageTitle = data.get(NOTIFICATION_TITLE);
                if (mMO2ODebug) Log.d(TAG,"Notification title: "+data.get(NOTIFICATION_TITLE));
            }

            // Obtiene la imagen si es una notificación image
            String imageID = data.get(NOTIFICATION_IMAGE);

            // When this flag is on, only messages carrying a non-empty id are handled. With it
            // off, which is the default, a message without an id goes on with id "".
            boolean serverSideNotification = Utils.getBoolean(context, "mo2o_notifications_check", false);

            // Obtenemos el ID de Notificación
            String notificationID ="";
            // An id that is present but empty stays "", so the check below treats it the same as a
            // missing id.
            if (data.containsKey(NOTIFICATION_ID) && (!TextUtils.isEmpty(data.get(NOTIFICATION_ID))))
            {
                notificationID = data.get(NOTIFICATION_ID);
            }
            Log.d(TAG, "NOTIFICATION id "+notificationID);

            // Si la notificación es server side verificar si la notificación contiene id de notificación
            if (serverSideNotification && (TextUtils.isEmpty(notificationID)))
            {
                Log.d(TAG, "NOTIFICATION NOT TREATED ");
                return;
            }

            Log.d(TAG, "NOTIFICATION TREATED "+notificationID);
            MCMNotification notification = new MCMNotification();
            notification.setmNotificationId(notificationID);
            notification.setMessage(message);
            notification.setmURL(messageURL);
            notification.setmNotificationId(notificationID);
            // Guardo los parámetros de la notificación push
            this.mExtras = new Bundle();
            // Each value goes both into the map for the MCMNotification and into mExtras. The
            // String cast holds because getData() maps strings to strings.
            HashMap<String, Object> mapData = new HashMap<>();
            for (String key : data.keySet()) {
                Object value = data.get(key);
                mapData.put(key, value);
                mExtras.putString(key, (String) value);
            }
            notification.setmParams(mapData);
            this.saveNotification(context, notification);
            Tracker.getInstance(context).setIdLastNotificationMo2o(notificationID);
            Tracker.getInstance(context).setDeleteNotificationId(false);

            // Must follow the copy loop above: showNotification builds the tap intent, and that
            // intent takes its extras from mExtras.
            this.showNotification(notificationID, messageTitle, message, imageID);
            Intent intent = new Intent();
            intent.setAction(MCM_NOTIFICATION_ACTION);
            intent.setPackage(context.getPackageName());
            // The MCMNotification travels as an intent extra, so it has to be Parcelable or
            // Serializable for putExtra to accept it.
            intent.putExtra(MCM_NOTIFICATION_DATA, notification);
            // Any receiver in this app registered for MCM_NOTIFICATION_ACTION gets the
            // notification object after it has been shown.
            context.sendBroadcast(intent);
        }
    }

    /**
     * Navigate to the gcm activity
     * @param context application context
     * @return Intent to navigate to the gcm activity
     */
    private Intent getNotificationIntent(Context context) {
        // Looks through up to 20 running tasks for one whose base activity belongs to the
        // configured package and whose top activity matches the configured name. The first match
        // yields an intent aimed at that top activity.
        Intent activity = null;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(20);
            String packageName = Utils.getString(context, "notification_activity_2_launch_package", "");
            String activity2Launch = Utils.getString(context, "notification_activity_2_launch", "");
            for (int i=0;i<taskList.size();i++) {
                ActivityManager.RunningTaskInfo running = taskList.get(i);
                if (isActivityConfiguratedForGCM(running, packageName, activity2Launch)) {
                    activity = configureIntentToLaunchBackground(context, running);
                    return activity;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getNotificationIntent error activity");
            e.printStackTrace();
        }
        // Reached when no task matches, when the task list is empty, or when the lookup or
        // Class.forName throws.
        activity = configureIntentToLaunchForeground(context);

        return activity;
    }

    /**
     * Método que muestra la notificación push
     * @param notificationId id de notificacion
     * @param title titulo de notificacion
     * @param message mensaje de notificacion
     * @param imageID url de la imagen de notificacion
     */
    private void showNotification(String notificationId, String title, String message, String imageID) {

        // Used as the Android notification id when the payload id is not an integer. It stays 0,
        // so every such notification shares id 0 and replaces the one before it.
        int numMessages = 0;

        // The truncated clock value is the PendingIntent request code. Each notification therefore
        // gets a distinct PendingIntent, and FLAG_UPDATE_CURRENT does not overwrite the extras of
        // an earlier one that is still showing.
        final int n = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, n, getNotificationIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notif = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notify = null;

        // Before Lollipop the support builder is used, and no color, large icon, channel or
        // expanded style is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            // NotificationCompat.Builder de la librería de soporte
            NotificationCompat.Builder ncomp = new NotificationCompat.Builder(context)
                    .setSmallIcon(getStatusBarIcon(context))
                    .setContentTitle(title)
                    .setContentText(message);

            ncomp.setContentIntent(contentIntent);
            ncomp.setAutoCancel(true);
            ncomp.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            notify = ncomp.build();
        } else {

            Notification.Builder ncomp = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(getStatusBarIcon(context))
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true);

            // getStatusBarColor returns a resource id, not a color; 0 means the app defines no
            // such color resource.
            if (getStatusBarColor(context) != 0) {
                ncomp.setColor(context.getResources().getColor(getStatusBarColor(context)));
            }
            if(getLargeIcon(context) != null){
                // The cast requires the large icon resource to be a bitmap drawable.
                ncomp.setLargeIcon(((BitmapDrawable)getLargeIcon(context)).getBitmap());
            }
            // From Oreo on, a channel is required. It is created on the first call only, because
            // later calls find it through getNotificationChannel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(TAG, "VERSION.SDK_INT OREO");
                // Create a notification channel
                NotificationChannel notificationChannel = notif.getNotificationChannel("default_channel_id");
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel("default_channel_id",
                            "Android Channel", NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setDescription("Default Channel");
                    notificationChannel.setLightColor(Color.YELLOW);
                    notificationChannel.enableVibration(true);
                    notif.createNotificationChannel(notificationChannel);
                }
                ncomp.setChannelId("default_channel_id");
            }
            // A non-empty image value is treated as a URL and downloaded on this thread before the
            // notification is built. Without one, the whole message is shown in big-text style.
            if (imageID != null && !imageID.equals("")){
                notify = createPictureNotification(ncomp,imageID, message);
            }else{
                Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(ncomp);
                notify = bigTextStyle.bigText(message).build();
            }
        }
        Log.d(TAG, "NOTIFICATION notify "+notificationId);
        // Android notification ids are ints. A payload id such as "42" becomes 42, so a later push
        // with the same id replaces this one. An id such as "abc" falls back to numMessages, which
        // is 0.
        int notificationID = 0;
        try {
            notificationID = Integer.parseInt(notificationId);
        } catch (Exception ex)
        {
            notificationID =numMessages;
        }
        notif.notify(notificationID, notify);

    }

    /**
     * Applies a big-picture style whose summary is the message; the picture is null if the
     * download fails. On Nougat and later, the builder's generated big content view is set as the
     * custom big content view.
     */
    private Notification createPictureNotification(Notification.Builder builder, String bigPictureURL, String message){
        Notification.Style bigPictureStyle = new BigPictureLongSummaryBuilder()
                .bigPicture(getBitmapFromURL(bigPictureURL))
                .setSummaryText(message);
        builder.setStyle(bigPictureStyle);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            RemoteViews bigContent = builder.createBigContentView();
            if (bigContent != null) {
                builder.setCustomBigContentView(bigContent);

            }
        }
        return builder.build();
    }

    /**
     * Looks up the color named mt_status_bar_color in the host app's package and returns 0 when it
     * is absent.
     */
    private int getStatusBarColor(Context context){
        int iconColor = context.getResources().getIdentifier("mt_status_bar_color", "color", context.getPackageName());
        Log.d(TAG, "NOTIFICATION color "+iconColor);
        return iconColor;
    }

    /**
     * Prefers the drawable named mt_status_bar_icon, then status_bar_icon, and returns 0 if the
     * host app defines neither.
     */
    private int getStatusBarIcon(Context context) {
        int iconDrawable = context.getResources().getIdentifier("mt_status_bar_icon", "drawable",
                context.getPackageName());
        if (iconDrawable == 0) {
            iconDrawable = context.getResources().getIdentifier("status_bar_icon", "drawable",
                    context.getPackageName());
        }
        return iconDrawable;
    }

    /**
     * Returns the host app's mt_large_icon drawable, or null when it is not defined.
     */
    private Drawable getLargeIcon(Context context) {
        Drawable largeIconDrawable = null;
        int largeIcon = context.getResources().getIdentifier("mt_large_icon", "drawable",
                context.getPackageName());
        if (largeIcon != 0) {
            largeIconDrawable = context.getResources().getDrawable(largeIcon);
        }
        return largeIconDrawable;
    }

    /**
     * Checkea si la activity en background es la activity configurada para las notificaciones
     * @param aActivity la activity en background
     * @param packageName el nombre del package
     * @param activity2Launch el nombre de la activity a lanzar
     * @return booleano true o false según si la activity es la configurada
     */
    private boolean isActivityConfiguratedForGCM(ActivityManager.RunningTaskInfo aActivity, String packageName, String activity2Launch) {
        // Matches when the base activity's package equals the configured package (ignoring case),
        // the task holds at least one activity, and the top activity's full class name contains
        // the configured name. An empty configured name matches any top activity.
        String basePackage = aActivity.baseActivity.getPackageName();
        if (basePackage.equalsIgnoreCase(packageName) && aActivity.numActivities != 0) {
            String topStackActivity = aActivity.topActivity.getClassName();
            return topStackActivity.contains(activity2Launch);
        } else
            return false;
    }

    /**
     * Configura el Intent de una App en background observando la Activity que está en el top
     * @param context el contexto de la App
     * @param running la activity que se encuentra en background
     * @return el Intent a lanzar
     */
    private Intent configureIntentToLaunchBackground(Context context, ActivityManager.RunningTaskInfo running) throws ClassNotFoundException {
        // Targets the class of the task's top activity. Class.forName throws
        // ClassNotFoundException if that class cannot be loaded, and getNotificationIntent catches
        // it.
        ComponentName aActivity = running.topActivity;

        if (mMO2ODebug) Log.d("Lanzar desde Background: " + aActivity.getClassName());
        Intent activity = new Intent(context, Class.forName(aActivity.getClassName()));
        activity.putExtra("gcm", true);
        activity.putExtras(this.mExtras);
        // SINGLE_TOP delivers the intent to the existing instance when that instance is already at
        // the top, instead of creating a new one.
        activity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return activity;
    }

    /**
     * Configura el Intent de una App en foregound con la activity observando
     * las variables de recursos del SDK
     * @param context el contexto de la App
     * @return el Intent a lanzar
     */
    private Intent configureIntentToLaunchForeground(Context context) {
        String packageName = Utils.getString(context, "notification_activity_2_launch_package", "");
        String activity2Launch = Utils.getString(context, "notification_activity_2_launch", "");

        if (mMO2ODebug)
            Log.d("Lanzar desde Foreground: " + packageName + " - " + activity2Launch);

        Intent activity = new Intent();
        // The package and class come from the configured strings, which default to empty.
        activity.setComponent(new ComponentName(packageName, activity2Launch));
        activity.putExtra("gcm", true);
        activity.putExtras(this.mExtras);
        activity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        return activity;
    }

    /**
     * Salva la notificación PUSH
     * @param context el contexto de la aplicación
     */
    private void saveNotification(Context context, MCMNotification mcmNotification) {
        // Records the id and the time of receipt in the private preferences file, and sets the id
        // on the Tracker while clearing its delete flag. apply writes to disk asynchronously.
        SharedPreferences mPrefs = context.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        long timestamp = System.currentTimeMillis();
        editor.putLong("notification_timestamp", timestamp);
        Tracker.getInstance(context).setIdLastNotificationMo2o(mcmNotification.getmNotificationId());
        editor.putString("notification_id", mcmNotification.getmNotificationId());
        editor.apply();
        Tracker.getInstance(context).setDeleteNotificationId(false);
    }

    /**
     * Downloads src and decodes it into a bitmap. It returns null on any IOException, including a
     * malformed URL, and decodeStream can also return null. The stream and the connection are
     * closed whether or not decoding succeeds.
     */
    public Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            } finally {
                input.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
