package com.torbenia.drivethru.presence.model;

import com.torbenia.drivethru.presence.VersionHelper;

/**
 * Presence Detection Algorithm
 */
public class Algorithm {

    /** version of the algorithm */
    public String version  = VersionHelper.getVersion();

    /** diff between strongest and second strongest beacon - threshold */
    public int rssiDifference = 0;

    /** number of verification scans to do */
    public int verificationScans = 0;

}
