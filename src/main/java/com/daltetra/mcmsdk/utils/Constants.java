package com.daltetra.mcmsdk.utils;

/**
 * Constants of the SDK.
 */
public class Constants {

    /** Milliseconds between two flushes of the queued mobile metrics. */
    public static final long REQUEST_PERIOD = 60 * 1000;
}
