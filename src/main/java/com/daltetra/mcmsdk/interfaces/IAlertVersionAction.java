package com.daltetra.mcmsdk.interfaces;

/**
 * Told what happens with the version alert of the configuration.
 */
public interface IAlertVersionAction {

    /**
     * Called once the alert has been checked: true when it is on screen, false when there was
     * nothing to show.
     */
    void onAlertVersionShowed(boolean showed);

    /** The user skipped the update. */
    void onAlertVersionContinue();

    /** The user chose to update; the store page has been opened. */
    void onAlertVersionUpdate();
}
