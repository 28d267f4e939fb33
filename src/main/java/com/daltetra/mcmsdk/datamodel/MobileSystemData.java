package com.daltetra.mcmsdk.datamodel;

import android.os.Build;

/**
 * The operating system of the device.
 */
public class MobileSystemData {

    /** The platform name. */
    private String mOSPlatform;

    /** The version of the platform, e.g. "9". */
    private String mOSVersion;

    public MobileSystemData() {
        mOSPlatform = "Android";
        mOSVersion = Build.VERSION.RELEASE;
    }

    public String getmOSPlatform() {
        return mOSPlatform;
    }

    public String getmOSVersion() {
        return mOSVersion;
    }
}
