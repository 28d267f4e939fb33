package com.daltetra.mcmsdk.utils;

/**
 * Logcat wrapper of the SDK. Nothing is written unless DEBUG_MODE is on; the Tracker sets it
 * from the "logcat_enabled" resource when it starts.
 */
public class Log {

    /** The tag used by the calls that give none. */
    public static final String TAG = "MCM";

    /** True when the messages go to logcat. */
    public static boolean DEBUG_MODE = false;

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.i(tag, String.valueOf(message));
        }
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.w(tag, String.valueOf(message));
        }
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.e(tag, String.valueOf(message));
        }
    }
}
