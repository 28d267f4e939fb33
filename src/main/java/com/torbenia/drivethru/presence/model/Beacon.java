/*
 * Represents one ranged beacon, built from a UBeacon scan result with a battery value taken from
 * its raw bytes. It can be passed in a Parcel, is written as JSON through LoganSquare for toString
 * and diagnostics, and is ordered by distance for PresenceService. The position label comes from
 * minor, and the timestamp is the creation time formatted in UTC with the shared TimestampFormats
 * format; the full constructor sets both, and reading from a Parcel sets them again.
 */
package com.torbenia.drivethru.presence.model;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.elderex.ubeacon.UBeacon;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.bluelinelabs.logansquare.LoganSquare;
import com.torbenia.drivethru.presence.TimestampFormats;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "unused"})
public class Beacon implements Parcelable {
    private static final String TAG = Beacon.class.getCanonicalName();

    // Creation time as a UTC string; the no-argument constructor leaves it null.
    String timestamp;

    String position = "unknown";

    String uuid;

    int major;

    int minor;

    double rssi;

    double distance;

    int battery;

    private String instanceId;

    private BluetoothDevice bluetoothDevice;

    public BluetoothDevice getBluetoothDevice(){
        return bluetoothDevice;
    }

    // Reads fields in exactly the order writeToParcel writes them, so a change to one must be
    // mirrored in the other. The position and timestamp read from the parcel are then replaced, so
    // a copy read back carries the time it was read.
    protected Beacon(Parcel in) {
        timestamp = in.readString();
        position = in.readString();
        uuid = in.readString();
        major = in.readInt();
        minor = in.readInt();
        rssi = in.readDouble();
        distance = in.readDouble();
        instanceId = in.readString();
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        battery = in.readInt();

        position = positionName();
        TimestampFormats.utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timestamp = TimestampFormats.utcFormat.format(new Date());
    }

    public static final Creator<Beacon> CREATOR = new Creator<Beacon>() {
        @Override
        public Beacon createFromParcel(Parcel in) {
            return new Beacon(in);
        }

        @Override
        public Beacon[] newArray(int size) {
            return new Beacon[size];
        }
    };

    // Used by the JSON mapper, which fills the fields afterwards; position stays unknown.
    public Beacon(){

    }

    public Beacon(String uuid, int major, int minor, double rssi, double distance, int battery, BluetoothDevice bluetoothDevice) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.distance = distance;
        this.bluetoothDevice = bluetoothDevice;
        this.battery = battery;
        position = positionName();
        TimestampFormats.utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timestamp = TimestampFormats.utcFormat.format(new Date());
    }

    // Battery stays 0 unless the raw data has at least 45 bytes (90 hex characters). In that case
    // hex characters 88 and 89, which hold byte 44, are parsed as an unsigned value: 5a gives 90.
    public static Beacon fromUBeacon(UBeacon ubeacon){
        int battery = 0;
        String rawDataHex = toHex(ubeacon.getRawData());
        if( rawDataHex.length()>=90 ){
            String batteryHex = rawDataHex.substring(88, 90);
            battery = Integer.parseInt(batteryHex, 16);
        }
        return new Beacon(ubeacon.getUuid(),
                ubeacon.getMajor(),
                ubeacon.getMinor(),
                ubeacon.rssi,
                ubeacon.distance, battery,
                ubeacon.getBluetoothDevice());
    }


    // Writes two lowercase hex digits per byte, high nibble first. Masking with 0xFF turns -1 into
    // 255, which gives ff, and an empty array gives an empty string.
    public static String toHex(byte[] values){
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[values.length*2];
        for( int i=0; i<values.length; i++ ){
            int v = values[i] & 0xFF;
            hexChars[i*2  ] = hexArray[v>>>4];
            hexChars[i*2+1] = hexArray[v&0x0F];
        }
        return new String(hexChars);
    }

    public static String toJson(Beacon beacon) throws IOException{
        return LoganSquare.serialize( beacon );
    }

    // Falls back to the default Object form if writing JSON fails.
    @Override
    @SuppressWarnings("TryWithIdenticalCatches")
    public String toString(){
        try {
            return toJson( this );
        } catch (IOException ignored) {}
        return super.toString();
    }

    // Minor values 1 to 7 map to fixed labels, and any other value gives unknown.
    private String positionName() {
        String position = "unknown";
        if (minor == 1) position = "front_left";
        else if (minor == 2) position = "back_left";
        else if (minor == 3) position = "front_right";
        else if (minor == 4) position = "back_right";
        else if (minor == 5) position = "wake_up_left";
        else if (minor == 6) position = "wake_up_right";
        else if (minor == 7) position = "wake_up_extra";
        return  position;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public double getRssi() {
        return rssi;
    }

    public double getDistance() {
        return distance;
    }

    public int getBattery() {
        return battery;
    }

    // Sorts nearest first in place and returns the same list, so callers see their own list
    // reordered. The strict comparison keeps equal distances in their original order, and a list
    // of 0 or 1 entries comes back untouched. Distances 3, 1, 2 become 1, 3, 2 and then 1, 2, 3 in
    // the first pass, and the second pass swaps nothing.
    public static List<Beacon> sortByDistance(List<Beacon> beacons) {
        // Sort beacons by distance from nearest to farthest
        for (int i = 0; i < beacons.size() - 1; i++) {
            for (int j = 1; j < (beacons.size() - i); j++) {
                if (beacons.get(j - 1).getDistance() > beacons.get(j).getDistance()) {
                    Beacon beac = beacons.get(j - 1);
                    beacons.set(j - 1, beacons.get(j));
                    beacons.set(j, beac);
                }
            }
        }
        return beacons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes in the order the Parcel constructor reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeString(position);
        dest.writeString(uuid);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeDouble(rssi);
        dest.writeDouble(distance);
        dest.writeString(instanceId);
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeInt(battery);
    }
}
