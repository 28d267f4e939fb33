/*
 * Handles an activity launched from a tapped push. When the extras carry the "gcm" flag set on the
 * tap intent, it copies the id, message, URL and every extra into the Tracker's MCMNotification,
 * stores a non-empty id and calls the Tracker's request sender with code 3. It also tells the
 * activity if it implements INotificationPresented. A URL then opens WebActivity. Without a URL,
 * and unless the Tracker disables dialogs, a non-cancelable NotificationDialog shows the message,
 * and its first button dismisses it and notifies INotificationClosed.
 */
package com.daltetra.mcmsdk.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltetra.mcmsdk.activities.WebActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.daltetra.mcmsdk.interfaces.INotificationPresented;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;
import com.daltetra.mcmsdk.views.NotificationDialog;

import java.util.HashMap;

/**
 * Clase para el tratamiento de las notificaciones push de Firebase
 */
public class NotificationsHandler {

    public static final String TAG = "NotificationsHandler";

    /**
     * Envía una request de notificación y muestra la web o el dialog de la notificación
     * @param context el contexto de la operación
     * @param aExtras el paquete con los campos del mensaje
     */
    public static void treatNotification(final Activity context, Bundle aExtras) {
        // Only extras carrying the gcm key are handled; a null bundle or an ordinary launch does
        // nothing.
        if (aExtras != null && aExtras.containsKey("gcm")) {
            final Tracker tracker = Tracker.getInstance(context);
            String notificationId = aExtras.getString("data.n");
            String message = aExtras.getString("message");
            String notificationURL = aExtras.getString("data.url");


            tracker.getmMCMNotification().setmNotificationId(notificationId);
            tracker.getmMCMNotification().setMessage(message);
            tracker.getmMCMNotification().setmURL(notificationURL);
            HashMap<String, Object> mapData = new HashMap<>();
            // The map takes every extra, including the gcm flag itself, so the params hold more
            // than the FCM data keys.
            for (String key : aExtras.keySet()) {
                mapData.put(key, aExtras.get(key));
            }
            tracker.getmMCMNotification().setmParams(mapData);

            Log.d(TAG, "NOTIFICATION ID " + notificationId);
            Log.d(TAG, "NOTIFICATION MESSAGE " + message);
            Log.d(TAG, "NOTIFICATION URL " + notificationURL);

            if (!TextUtils.isEmpty(notificationId)) {
                // Stored under notificationId in the same preferences file saveNotification uses,
                // which writes notification_id instead. commit writes synchronously.
                SharedPreferences mPrefs = context.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("notificationId", notificationId);
                editor.commit();
            }
            // Enviamos la request de notificación
            tracker.getmRequest().sendRequest(3, null, false);
            if (context instanceof INotificationPresented) {
                ((INotificationPresented) context).onNotificationPresented(tracker.getmMCMNotification());
            }
            if (!TextUtils.isEmpty(notificationURL)) {
                // The Tracker keeps this activity for the web view and its close callback.
                // NO_HISTORY keeps WebActivity off the back stack once the user leaves it.
                tracker.setWebNotifContext(context);
                tracker.setNotifCloseContext(context);
                Log.d(TAG, "URL CONTENT " + notificationURL);
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("WEB", notificationURL);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);
            } else if (!tracker.isDisableDialogNotification()) {
                // The title and button text come from string settings, defaulting to empty and Ok.
                final NotificationDialog dialogNotificacion = new NotificationDialog(context, android.R.style.Theme_Translucent_NoTitleBar, Utils.getString(context, "app_name", ""),
                        tracker.getmMCMNotification().getMessage(), Utils.getString(context, "notif_dialog_ok", "Ok"));
                dialogNotificacion.setCancelable(false);
                dialogNotificacion.setCanceledOnTouchOutside(false);
                dialogNotificacion.show();
                dialogNotificacion.setListener(new NotificationDialog.OnCLick() {
                    @Override
                    public void btn1Click() {
                        dialogNotificacion.dismiss();
                        if (context instanceof INotificationClosed) {
                            ((INotificationClosed) context).onNotificationClosed(tracker.getmMCMNotification());
                        }
                    }

                    @Override
                    public void btn2Click() {
                    }
                });
            }
        }
    }

}
