package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

/**
 * Implemented by an activity that wants to know when a notification is about to be presented.
 */
public interface INotificationPresented {

    void onNotificationPresented(MCMNotification notification);
}
