/*
 * Records one detection: when it happened, the detected beacon's minor as detectedPump, the
 * duration in seconds, the ranged beacons, and device and app details.
 */
package com.torbenia.drivethru.presence.model;

import java.util.ArrayList;
import java.util.List;

import com.torbenia.drivethru.presence.ModelBase;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DiagnosticData extends ModelBase {

    public String timestamp;
    public int detectedPump;
    public int selectedPump;
    public List<Beacon> beacons;
    public double detectionDuration ;
    public Device device ;
    public Application application ;

    // The JSON mapper calls this before writing, so an unset beacon list is written as an empty
    // array.
    void ensureBeacons() {
        if (beacons == null) {
            beacons = new ArrayList<>();
        }
    }

}
