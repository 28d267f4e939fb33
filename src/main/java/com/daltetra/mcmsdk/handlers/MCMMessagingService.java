package com.daltetra.mcmsdk.handlers;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Servicio que recibe los mensajes push de Firebase y los muestra como notificación
 */
public class MCMMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new FirebaseMessagesManager(this).createNotification(remoteMessage);
    }
}
