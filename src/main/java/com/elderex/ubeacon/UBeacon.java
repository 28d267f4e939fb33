package com.elderex.ubeacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.elderex.beacon.Beacon;

import java.util.Date;

/**
 * Bluetooth LE device model that extends the Beacon model.
 */
public class UBeacon extends Beacon
{

    /* Static fields */
    public static final Parcelable.Creator<UBeacon> CREATOR = new Parcelable.Creator<UBeacon>()
    {

        @Override
        public UBeacon createFromParcel(Parcel inputParcel)
        {
            return new UBeacon(inputParcel);
        }

        @Override
        public UBeacon[] newArray(int size)
        {
            return new UBeacon[size];
        }
    };
    /* Public fields */
    public boolean active = false;
    public boolean monitored = false;
    public int txPower;
    public int rssi;
    public int distance;
    public byte[] rawData;
    /* Protected fields */
    protected Date lastSeen;

    /**
     * lastSeen starts as the moment of construction.
     */
    public UBeacon()
    {

        lastSeen = new Date();
    }

    /**
     * After super, fields are read in the order writeToParcel writes them: active, monitored,
     * txPower, rssi, lastSeen, distance, then the raw data length and bytes.
     */
    protected UBeacon(Parcel inputParcel)
    {
        super(inputParcel);

        // Each boolean takes one byte, and any nonzero value reads as true.
        active = inputParcel.readByte() != 0;
        monitored = inputParcel.readByte() != 0;
        txPower = inputParcel.readInt();
        rssi = inputParcel.readInt();
        lastSeen = (Date) inputParcel.readSerializable();
        distance = inputParcel.readInt();

        // A length of -1 stands for null rawData. A length of 0 yields an empty array, so null and
        // empty stay distinct.
        int size = inputParcel.readInt();

        if (size >= 0)
        {
            rawData = new byte[size];
            inputParcel.readByteArray(rawData);
        } else
            rawData = null;
    }

    /**
     * Method for getting reference to the native Bluetooth object representing this beacon
     *
     * @return Native object representing this beacon
     */
    public BluetoothDevice getBluetoothDevice()
    {
        // getRemoteDevice throws IllegalArgumentException if the stored address is not a valid
        // Bluetooth address.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(getBluetoothAddress());
    }

    public int getTxPower()
    {
        return txPower;
    }

    public void setTxPower(int txPower)
    {
        this.txPower = txPower;
    }

    /**
     * Identifiers are read by position: 0 is the UUID, 1 the major and 2 the minor.
     */
    public int getMajor()
    {
        return getIdentifier(1).toInt();
    }

    public int getMinor()
    {
        return getIdentifier(2).toInt();
    }

    /**
     * Method for getting UUID of the current beacon
     *
     * @return String that represents UUID of this beacon
     */
    public String getUuid()
    {
        return getIdentifier(0).toString();
    }

    /**
     * Method for getting info about last ranging of the current beacon
     *
     * @return Date object representing when the beacon was last seen
     */
    public Date getLastSeen()
    {
        return lastSeen;
    }

    /**
     * Method for getting the raw data of the current beacon
     *
     * @return Raw data bytes of this beacon, or null if there are none
     */
    public byte[] getRawData()
    {
        return rawData;
    }

    /* Object methods */

    /**
     * Method for determining the equality of two beacons represented by this object. By default,
     * two {@code UBeacon} instances are considered equal if the addresses of these beacons match.
     *
     * @param otherBeacon Beacon against which equality is to be tested.
     * @return Whether the beacons are equal.
     */
    @Override
    public boolean equals(Object otherBeacon)
    {
        // Equality depends on the Bluetooth address alone. rssi, distance, lastSeen and the other
        // fields are ignored, and null or non-UBeacon arguments give false.
        if (!(otherBeacon instanceof UBeacon))
            return false;

        UBeacon beacon = (UBeacon) otherBeacon;

        return getBluetoothAddress().equals(beacon.getBluetoothAddress());
    }

    /* Parcelable interface methods */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outputParcel, int flags)
    {
        super.writeToParcel(outputParcel, flags);

        outputParcel.writeByte((byte) (active ? 1 : 0));
        outputParcel.writeByte((byte) (monitored ? 1 : 0));
        outputParcel.writeInt(txPower);
        outputParcel.writeInt(rssi);
        // writeSerializable accepts null, so a null lastSeen round-trips as null.
        outputParcel.writeSerializable(lastSeen);
        outputParcel.writeInt(distance);

        // The -1 marker must stay in sync with the size >= 0 check in the Parcel constructor.
        if (rawData != null)
        {
            outputParcel.writeInt(rawData.length);
            outputParcel.writeByteArray(rawData);
        } else
            outputParcel.writeInt(-1);
    }
}
