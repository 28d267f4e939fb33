package com.torbenia.drivethru.presence;

import com.torbenia.drivethru.presence.model.Beacon;

/**
 * Chooses which ranged beacons take part in the detection.
 */
public interface BeaconFilter {

    /**
     * @return true to keep the beacon
     */
    boolean accept(Beacon beacon);
}
