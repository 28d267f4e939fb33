package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

import java.util.ArrayList;

/**
 * Receives all the notifications of the device, chat included.
 */
public interface IGetAllNotifications {

    /**
     * @param notifications the notifications, or null when the request failed
     */
    void getAllNotifications(ArrayList<MCMNotification> notifications);
}
