package com.daltetra.mcmsdk.interfaces;

/**
 * Told whether the notifications were activated or deactivated.
 */
public interface INotificationsActivateAction {

    /**
     * @param ok true when the server saved the change
     */
    void activateNotifications(boolean ok);
}
