package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The configuration file of the application, as the environment server sends it.
 */
public class ConfigData {

    /** The version alert, or null when there is none. */
    @SerializedName("alert")
    private AlertVersionData alert;

    /** The application's own configuration, handed to it as JSON. */
    @SerializedName("configApp")
    private JsonObject configApp;

    /** The url of the image transcoder. */
    @SerializedName("transcoder")
    private String transcoder;

    /** Seconds a received notification is kept for the metrics; 0 when not configured. */
    @SerializedName("notificationsDeadLine")
    private long notificationsDeadLine;

    /** True when the advertising id has to be looked up. */
    @SerializedName("sendAaid")
    private boolean sendAaid;

    /**
     * Never null: a configuration without an alert gives an empty one, which shows nothing.
     */
    public AlertVersionData getAlert() {
        return alert != null ? alert : new AlertVersionData();
    }

    public JsonObject getConfigApp() {
        return configApp;
    }

    /**
     * Returns "" when the configuration has no transcoder.
     */
    public String getTranscoder() {
        return transcoder != null ? transcoder : "";
    }

    public long getNotificationsDeadLine() {
        return notificationsDeadLine;
    }

    public void setNotificationsDeadLine(long notificationsDeadLine) {
        this.notificationsDeadLine = notificationsDeadLine;
    }

    public boolean sendAaid() {
        return sendAaid;
    }
}
