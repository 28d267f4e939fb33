package com.torbenia.drivethru.presence;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elderex.beacon.Identifier;
import com.elderex.ubeacon.UBeacon;
import com.torbenia.drivethru.presence.model.Beacon;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Ranges iBeacons with Android's Bluetooth LE scanner. The advertisements heard during each scan
 * cycle are reported together at the end of the cycle; the region is entered when a beacon of
 * the uuid is heard and left when none has been heard for REGION_EXIT_PERIOD.
 */
public class BeaconScanner {

    private static final String TAG = BeaconScanner.class.getCanonicalName();

    /** Length of a scan cycle, in milliseconds. */
    static final long SCAN_PERIOD = 1100;

    /** Time without any beacon after which the region is left, in milliseconds. */
    static final long REGION_EXIT_PERIOD = 10000;

    /** Apple's company id, under which iBeacon advertisements are sent. */
    private static final int IBEACON_MANUFACTURER_ID = 0x004C;

    private static BeaconScanner instance;

    private Context context;
    private UUID uuid;
    private ScanCallback callback;
    private BluetoothLeScanner leScanner;
    private Handler handler;
    private boolean ranging;
    private boolean inRegion;
    private long lastSeenTime;

    /** The beacons heard in the current cycle, by Bluetooth address. */
    private final Map<String, UBeacon> cycleBeacons = new LinkedHashMap<>();

    private final android.bluetooth.le.ScanCallback leCallback = new android.bluetooth.le.ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onAdvertisement(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onAdvertisement(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "Bluetooth LE scan failed, error " + errorCode);
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            endCycle();
            if (ranging) {
                handler.postDelayed(this, SCAN_PERIOD);
            }
        }
    };

    private BeaconScanner() {
    }

    public static synchronized BeaconScanner getInstance() {
        if (instance == null) {
            instance = new BeaconScanner();
        }
        return instance;
    }

    /**
     * Calls back only while the callback is set; a null callback drops the results.
     */
    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Gets the device's Bluetooth LE scanner and tells the callback it is ready. Only beacons of
     * uuid are ranged; a null or invalid uuid ranges every iBeacon. Without Bluetooth, or with it
     * off, the scanner never gets ready.
     */
    public void initialize(Context context, String uuid) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.uuid = null;
        if (uuid != null) {
            try {
                this.uuid = UUID.fromString(uuid);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Invalid uuid " + uuid + ", ranging every beacon");
            }
        }

        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !adapter.isEnabled()) {
            Log.e(TAG, "Bluetooth is not available or not enabled");
            return;
        }
        leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            Log.e(TAG, "Bluetooth LE scanner not available");
            return;
        }
        if (callback != null) {
            callback.onReady();
        }
    }

    /**
     * Starts scanning and the scan cycles.
     */
    public void startRanging() {
        if (leScanner == null || ranging) {
            return;
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            leScanner.startScan(null, settings, leCallback);
        } catch (SecurityException e) {
            Log.e(TAG, "No permission to scan: " + e.getMessage());
            return;
        }
        ranging = true;
        lastSeenTime = System.currentTimeMillis();
        synchronized (cycleBeacons) {
            cycleBeacons.clear();
        }
        handler.postDelayed(cycle, SCAN_PERIOD);
    }

    /**
     * Stops scanning; the region state is forgotten.
     */
    public void stopRanging() {
        if (!ranging) {
            return;
        }
        ranging = false;
        handler.removeCallbacks(cycle);
        try {
            leScanner.stopScan(leCallback);
        } catch (SecurityException e) {
            Log.e(TAG, "No permission to stop the scan: " + e.getMessage());
        }
        inRegion = false;
    }

    /**
     * Keeps the advertisement when it is an iBeacon of the uuid. A beacon heard twice in a cycle
     * keeps its last reading.
     */
    void onAdvertisement(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        if (record == null) {
            return;
        }
        byte[] data = record.getManufacturerSpecificData(IBEACON_MANUFACTURER_ID);
        // iBeacon: 0x02 0x15, uuid (16 bytes), major (2), minor (2), measured power (1).
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 21);
        UUID beaconUuid = new UUID(buffer.getLong(), buffer.getLong());
        if (uuid != null && !uuid.equals(beaconUuid)) {
            return;
        }
        int major = buffer.getShort() & 0xFFFF;
        int minor = buffer.getShort() & 0xFFFF;
        int txPower = buffer.get();

        UBeacon beacon = new UBeacon();
        beacon.setIdentifiers(Arrays.asList(Identifier.fromUuid(beaconUuid), Identifier.fromInt(major),
                Identifier.fromInt(minor)));
        beacon.setBluetoothAddress(result.getDevice().getAddress());
        beacon.setTxPower(txPower);
        beacon.rssi = result.getRssi();
        beacon.distance = distanceInCentimeters(txPower, result.getRssi());
        beacon.rawData = record.getBytes();
        beacon.active = true;

        synchronized (cycleBeacons) {
            cycleBeacons.put(beacon.getBluetoothAddress(), beacon);
        }
    }

    /**
     * Reports the beacons of the cycle that ends, then enters or leaves the region.
     */
    void endCycle() {
        List<UBeacon> heard;
        synchronized (cycleBeacons) {
            heard = new ArrayList<>(cycleBeacons.values());
            cycleBeacons.clear();
        }
        long now = System.currentTimeMillis();
        if (!heard.isEmpty()) {
            lastSeenTime = now;
        }

        ScanCallback current = callback;
        if (current == null) {
            return;
        }
        if (!heard.isEmpty() && !inRegion) {
            inRegion = true;
            current.onEnterRegion();
        } else if (heard.isEmpty() && inRegion && now - lastSeenTime >= REGION_EXIT_PERIOD) {
            inRegion = false;
            current.onExitRegion();
        }

        List<Beacon> beacons = new ArrayList<>();
        for (UBeacon uBeacon : heard) {
            beacons.add(Beacon.fromUBeacon(uBeacon));
        }
        current.didRangeBeacons(beacons);
    }

    /**
     * The distance estimated from the signal: the measured power txPower is the rssi at one
     * meter. Curve fitted as the usual beacon libraries do. Unknown (no signal or no measured
     * power) gives Integer.MAX_VALUE, so such a beacon sorts last.
     */
    static int distanceInCentimeters(int txPower, int rssi) {
        if (rssi == 0 || txPower == 0) {
            return Integer.MAX_VALUE;
        }
        double ratio = rssi * 1.0 / txPower;
        double meters;
        if (ratio < 1.0) {
            meters = Math.pow(ratio, 10);
        } else {
            meters = 0.89976 * Math.pow(ratio, 7.7095) + 0.111;
        }
        return (int) Math.round(meters * 100);
    }

    /**
     * Told what the scanner finds.
     */
    public interface ScanCallback {

        /** The scanner is initialized and ranging can start. */
        void onReady();

        /** The beacons heard in the last scan cycle, possibly none. */
        void didRangeBeacons(List<Beacon> beacons);

        /** No beacon of the region has been heard for REGION_EXIT_PERIOD. */
        void onExitRegion();

        /** A beacon of the region has been heard. */
        void onEnterRegion();
    }
}
