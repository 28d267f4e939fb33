package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers of the SDK. The SDK is configured through resources of the host application that it
 * looks up by name, so a missing resource gives the default value.
 */
public class Utils {

    /**
     * Returns the identifier of the resource name of the given type in the application package,
     * or 0 when there is none.
     */
    public static int getResourceIdentifier(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Returns the bool resource called name, or defaultValue when the application has none.
     */
    public static boolean getBoolean(Context context, String name, boolean defaultValue) {
        int id = getResourceIdentifier(context, name, "bool");
        if (id == 0) {
            return defaultValue;
        }
        try {
            return context.getResources().getBoolean(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the string resource called name, or defaultValue when the application has none.
     */
    public static String getString(Context context, String name, String defaultValue) {
        int id = getResourceIdentifier(context, name, "string");
        if (id == 0) {
            return defaultValue;
        }
        try {
            return context.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the screen is large or bigger.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
