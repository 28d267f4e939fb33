package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

import java.util.ArrayList;

/**
 * Receives the inbox notifications of the device, chat excluded.
 */
public interface IGetInbox {

    /**
     * @param notifications the notifications, or null when the request failed
     */
    void getInboxNotifications(ArrayList<MCMNotification> notifications);
}
