package com.daltetra.mcmsdk.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer of the server to a notifications request.
 */
public class InboxNotificationsMo2o {

    /** The notifications of the device, newest first. */
    @SerializedName("data")
    private ArrayList<MCMNotification> data;

    public ArrayList<MCMNotification> getData() {
        return data;
    }
}
