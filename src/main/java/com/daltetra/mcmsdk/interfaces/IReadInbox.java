package com.daltetra.mcmsdk.interfaces;

/**
 * Told whether notifications were marked as read.
 */
public interface IReadInbox {

    /**
     * @param ok true when the server marked them
     */
    void readInboxNotification(boolean ok);
}
