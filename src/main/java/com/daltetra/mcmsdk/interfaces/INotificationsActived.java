package com.daltetra.mcmsdk.interfaces;

/**
 * Receives whether the notifications of the application are active for the device.
 */
public interface INotificationsActived {

    /**
     * @param active the flag, or null when the request failed
     */
    void isNotificationsActivated(Boolean active);
}
