/*
 * Holds device identity for diagnostics: static strings built from Build when the class loads
 * (maker and model joined by a space, OS release followed by the build ID in parentheses) plus a
 * udid for each instance. toString returns the JSON form, or null if writing fails.
 */
package com.torbenia.drivethru.presence.model;

import android.os.Build;

import java.io.IOException;

import com.bluelinelabs.logansquare.LoganSquare;

public class Device {

    public static String platform = "Android";

    public static String model = Build.MANUFACTURER + " " + Build.MODEL;

    public static String osVersion = Build.VERSION.RELEASE + " (" + Build.ID + ")";

    public String udid;

    public void setUdid(String deviceId) {
        this.udid = deviceId;
    }

    public String getUdid() {
        return udid;
    }

    @Override
    public String toString() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
