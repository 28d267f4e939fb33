package com.torbenia.drivethru.presence;

import com.torbenia.drivethru.presence.model.Beacon;
import com.torbenia.drivethru.presence.model.DiagnosticData;

/**
 * Told how the presence detection goes.
 */
public interface DetectionListener {

    /** The scanner is ready and ranging has started. */
    void onReady();

    /** Beacons of the region are in range. */
    void onEnterRegion();

    /** No beacon of the region has been seen for a while. */
    void onExitRegion();

    /**
     * A beacon was the strongest long enough.
     *
     * @param beacon         the detected beacon
     * @param startTime      when ranging started, in milliseconds
     * @param endTime        when the detection was decided, in milliseconds
     * @param diagnosticData the report of the detection
     */
    void onDetectionFinished(Beacon beacon, long startTime, long endTime, DiagnosticData diagnosticData);
}
