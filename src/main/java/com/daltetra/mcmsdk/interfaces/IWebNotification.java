package com.daltetra.mcmsdk.interfaces;

/**
 * Implemented by an activity that wants to know which links the notification web page opens.
 */
public interface IWebNotification {

    void onOpenUrl(String url);
}
