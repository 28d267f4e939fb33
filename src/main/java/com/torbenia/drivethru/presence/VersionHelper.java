package com.torbenia.drivethru.presence;

/**
 * The version of the presence detection library.
 */
public class VersionHelper {

    /** The version of this library, reported with the algorithm it runs. */
    private static final String VERSION = "1.2.1";

    public static String getVersion() {
        return VERSION;
    }
}
