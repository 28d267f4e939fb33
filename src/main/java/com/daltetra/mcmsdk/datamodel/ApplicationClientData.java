package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The information about the host application sent with every request.
 */
public class ApplicationClientData {

    /** The application id: the package name of the host application. */
    private String mAppId;

    /** The version name of the installed application. */
    private String mAppVersion;

    /** The language of the device, e.g. "es". */
    private String mLanguageCode;

    /** The country of the device, e.g. "ES". */
    private String mContryCode;

    /** The version alert of the last configuration loaded. */
    private AlertVersionData mAlertVersionData;

    /**
     * Reads the application information from the package manager.
     *
     * @throws PackageManager.NameNotFoundException when the package is not installed
     */
    public ApplicationClientData(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        mAppId = context.getPackageName();
        mAppVersion = packageInfo.versionName;
        Locale locale = Locale.getDefault();
        mLanguageCode = locale.getLanguage();
        mContryCode = locale.getCountry();
    }

    public String getmAppId() {
        return mAppId;
    }

    public String getmAppVersion() {
        return mAppVersion;
    }

    public String getmLanguageCode() {
        return mLanguageCode;
    }

    public String getmContryCode() {
        return mContryCode;
    }

    /**
     * Null until a configuration with an alert has loaded.
     */
    public AlertVersionData getmAlertVersionData() {
        return mAlertVersionData;
    }

    public void setmAlertVersionData(AlertVersionData mAlertVersionData) {
        this.mAlertVersionData = mAlertVersionData;
    }
}
