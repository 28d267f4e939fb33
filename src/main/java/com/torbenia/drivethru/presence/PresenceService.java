/*
 * Runs beacon-based detection as a bound service: a client binds with extras giving the UUID and
 * tuning values, reaches this instance through LocalBinder, sets a DetectionListener and an
 * optional BeaconFilter, then calls startDetection. Each ranging cycle from the shared
 * BeaconScanner is filtered, ordered nearest first and checked for a clear RSSI lead. The winning
 * beacon's minor must then repeat as winner across cycles before reportDetection builds a
 * DiagnosticData record for the listener. Detection state (last winner, repeat count, ranged list,
 * start and end times) lives in fields shared by the callback and reportDetection, and reset
 * detaches the callback so no further cycles are evaluated after a report.
 */
package com.torbenia.drivethru.presence;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.torbenia.drivethru.presence.model.Algorithm;
import com.torbenia.drivethru.presence.model.Application;
import com.torbenia.drivethru.presence.model.Beacon;
import com.torbenia.drivethru.presence.model.Device;
import com.torbenia.drivethru.presence.model.DiagnosticData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.DeviceIdProvider;

public class PresenceService extends Service {
    private static final String TAG = PresenceService.class.getCanonicalName();

    private BeaconScanner scanner;
    private DetectionListener listener;
    private BeaconScanner.ScanCallback callback;
    private BeaconFilter beaconFilter;

    private long detectionStartTime;
    private long detectionEndTime;

    /**
     * Winner of the previous cycle, or null after an ambiguous cycle or reset; a null here means
     * the next clear cycle starts a new run without counting.
     */
    private Beacon lastStrongestBeacon;
    /**
     * Number of consecutive cycles whose winner had the same minor as the previous winner; only
     * startDetection or a changed minor sets it back to 0.
     */
    private int scansCount = 0 ;
    private String uuid;

    /**
     * Both tuning values stay 0 unless onBind receives an intent with extras; with extras, a
     * missing key defaults to 3 scans and a difference of 2.
     */
    private int verificationScansCount = 0;
    private int rssiDifference = 0;

    /**
     * Unsorted copy of the last filtered cycle; reportDetection attaches this same list to the
     * diagnostics.
     */
    private ArrayList<Beacon> rangedBeacons = new ArrayList<>();

    /**
     * Drops the stored winner and the callback and detaches it from the scanner, so cycles stop
     * being evaluated and the next startDetection builds a new callback.
     */
    public void reset(){
        lastStrongestBeacon = null;
        callback = null;
        if( scanner!=null ){
            scanner.setCallback( null );
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "Service onBind");

        // Extras are read only when present; otherwise the earlier values remain, which are 0 and
        // null on the first bind.
        if (intent != null && intent.getExtras()!=null) {
            uuid = intent.getStringExtra("UUID");
            verificationScansCount = intent.getIntExtra("verificationScansCount",3);
            rssiDifference = intent.getIntExtra("rssiDifference",2);
        }
        return binder;
    }

    public void setListener(DetectionListener listener) {
        this.listener = listener;
    }

    public void setBeaconFilter(BeaconFilter beaconFilter) {
        this.beaconFilter = beaconFilter;
    }

    /**
     * Only for clients in the same process, which cast the IBinder from onBind to this type and
     * call getService.
     */
    public class LocalBinder extends Binder {
        public PresenceService getService() {
            // Return this instance of PresenceService so clients can call public methods
            return PresenceService.this;
        }
    }

    public void startDetection() {
        Log.d(TAG, ">>> startDetection" +
                " verificationScansCount = " + verificationScansCount );

        // Each run starts with a zero count and a new list, so later cycles never clear the list
        // already handed to a previous report.
        scansCount = 0;
        rangedBeacons = new ArrayList<>();

        // Built once and reused until reset clears it; it reads the service fields when a cycle
        // arrives, not values captured here.
        if (callback == null) {
            callback = new BeaconScanner.ScanCallback() {
                @Override
                public void onReady() {
                    Log.d(TAG, "startDetection::onReady");
                    // Ranging starts only after the scanner reports ready, and the detection clock
                    // starts then, so the reported duration leaves out initialization.
                    scanner.startRanging();
                    detectionStartTime = System.currentTimeMillis();
                    if (listener != null) listener.onReady();
                }

                @Override
                public void didRangeBeacons(List<Beacon> beacons) {
                    // Cycles that arrive after reset, including right after a report, are ignored.
                    if( callback==null ) return;
                    Log.d(TAG, "startDetection::didRangeBeacons, beaconFilter = " + beaconFilter);

                    for (int i = 0; i < beacons.size(); i++) {
                        Log.d(TAG, "startDetection::didRangeBeacons _beacons.get("+i+") = " + beacons.get(i).getBluetoothDevice().getName() + ", rssi = " +  beacons.get(i).getRssi());
                    }

                    // filter out all beacons rejected by the beacon filter
                    List<Beacon> filtered = new ArrayList<>();
                    // Without a filter every ranged beacon is kept.
                    if (beaconFilter != null) {
                        for (int i = 0; i < beacons.size(); i++) {
                            if (beaconFilter.accept(beacons.get(i))) {
                                filtered.add(beacons.get(i));
                            }
                        }
                        beacons = filtered;
                    }

                    // sortByDistance below reorders the beacons list in place, so this copy keeps
                    // the cycle's original order.
                    rangedBeacons.clear();
                    rangedBeacons.addAll(beacons);

                    if (beacons.size() >= 1) {
                        // sort by distance (so current strongest beacon is always on first place in list)
                        List<Beacon> sortedBeacons = Beacon.sortByDistance(beacons);

                        // get current strongest beacon
                        Beacon currentStrongestBeacon = sortedBeacons.get(0);

                        // check difference between rssi of two strongest signals (in current scan cycle)
                        if (sortedBeacons.size() >= 2) {
                            // The two nearest beacons are compared by RSSI and the cast truncates:
                            // -60.0 and -62.5 differ by 2.5, which becomes 2 and, with the default
                            // threshold of 2, marks the cycle ambiguous.
                            int difference = (int) Math.abs(sortedBeacons.get(0).getRssi() - sortedBeacons.get(1).getRssi());
                            Log.d(TAG, "difference = " + difference );
                            if (difference <= rssiDifference) {
                                currentStrongestBeacon = null;
                                Log.d(TAG, "RESET currentStrongestBeacon to null, difference(" + difference + ") is too low to determine strongest one in this cycle. (min is " + rssiDifference + ")");
                            }
                        }

                        // With verificationScansCount 1 the first clear winner is reported at
                        // once; any other value counts matches across cycles.
                        if (currentStrongestBeacon != null) {

                            // evaluate detection
                            if (verificationScansCount == 1) {
                                // detection on the first signal
                                detectionEndTime = System.currentTimeMillis();
                                reportDetection(currentStrongestBeacon);

                            } else {

                                Log.d(TAG, "scansCount = " + scansCount + ", verificationScansCount = " + verificationScansCount);


                                // The first clear cycle after a null winner only stores the
                                // winner, and matches are counted from the next one. With 3 and
                                // the same minor winning every cycle, cycles 2, 3 and 4 raise
                                // scansCount to 1, 2 and 3, and cycle 4 reports.
                                if (lastStrongestBeacon != null) {
                                    Log.d(TAG, "lastStrongestBeacon.getMinor() = " + lastStrongestBeacon.getMinor());
                                    Log.d(TAG, "currentStrongestBeacon.getMinor() = " + currentStrongestBeacon.getMinor());

                                    if (lastStrongestBeacon.getMinor() == currentStrongestBeacon.getMinor()) {
                                        scansCount++;
                                        if (scansCount == verificationScansCount) {
                                            detectionEndTime = System.currentTimeMillis();
                                            reportDetection(currentStrongestBeacon);
                                        }
                                    } else {
                                        // A different winner restarts the count; an ambiguous
                                        // cycle does not reset it but clears lastStrongestBeacon,
                                        // so the following cycle adds nothing.
                                        scansCount = 0;
                                    }
                                }
                            }
                        }

                        // Stores the winner, or null after an ambiguous cycle; a cycle with no
                        // beacons never reaches here and keeps the previous winner.
                        lastStrongestBeacon = currentStrongestBeacon;

                    }
                    Log.d(TAG, "lastStrongestBeacon " +lastStrongestBeacon);
                }

                @Override
                public void onExitRegion() {
                    Log.d(TAG, "startDetection::onExitRegion");
                    if (listener != null) listener.onExitRegion();
                }

                @Override
                public void onEnterRegion() {
                    Log.d(TAG, "startDetection::onEnterRegion");
                    if (listener != null) listener.onEnterRegion();
                }
            };
        }

        // BeaconScanner hands out a shared instance. initialize runs only when this service holds
        // no scanner, on the first start or after onDestroy; later starts only re-attach the
        // callback.
        if (scanner == null) {
            scanner = BeaconScanner.getInstance();
            scanner.setCallback(callback);
            scanner.initialize(getApplicationContext(), uuid );
        } else {
            scanner.setCallback(callback);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts that do not bind do nothing, and the system is not asked to recreate the service
        // after killing it.
        return START_NOT_STICKY;
    }


    /**
     * Builds the diagnostics for one detection, passes them to the listener with both timestamps,
     * then calls reset so further ranging results are not evaluated.
     */
    private void reportDetection(Beacon beacon) {
        Log.d(TAG, "detectionFinished " + beacon.getBluetoothDevice().getName());
        DiagnosticData diagnosticData = new DiagnosticData();
        // Beacon formats with the same shared instance, so the zone is set to UTC before each use.
        TimestampFormats.utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        diagnosticData.timestamp = TimestampFormats.utcFormat.format(new Date(System.currentTimeMillis()));
        diagnosticData.detectedPump = beacon.getMinor();
        // Milliseconds become seconds: a start of 10000 and an end of 12500 give 2.5.
        diagnosticData.detectionDuration = ((detectionEndTime - detectionStartTime)/1000.0);
        diagnosticData.beacons = rangedBeacons;

        diagnosticData.application = new Application();
        diagnosticData.application.algorithm = new Algorithm();
        diagnosticData.application.algorithm.verificationScans = verificationScansCount;
        diagnosticData.application.algorithm.rssiDifference = rssiDifference;
        // Replaces the default that Algorithm takes from VersionHelper.
        diagnosticData.application.algorithm.version = "1.2.1";

        PackageManager pm = getApplicationContext().getPackageManager();
        // If the package lookup fails, versionName and packageName keep the defaults set in
        // Application.
        try {
            PackageInfo pInfo = pm.getPackageInfo( getApplicationContext().getPackageName(), 0);
            diagnosticData.application.versionName = pInfo.versionName;
            diagnosticData.application.packageName = pInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        diagnosticData.device = new Device();
        diagnosticData.device.setUdid( new DeviceIdProvider( getApplicationContext() ).getDeviceId());

        diagnosticData.prepare();
        if (listener != null) listener.onDetectionFinished(beacon, detectionStartTime, detectionEndTime, diagnosticData);
        reset();
    }

    @Override
    public void onDestroy() {
        // Stops ranging and drops the scanner reference, so a later startDetection initializes it
        // again.
        if( scanner!=null ){
            scanner.stopRanging();
            scanner.setCallback( null );
            scanner = null;
        }
        super.onDestroy();
    }

    // Binder given to clients
    private final IBinder binder = new LocalBinder();
}
