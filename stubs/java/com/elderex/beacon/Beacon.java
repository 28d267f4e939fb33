/*
 * Stand-in for AltBeacon's beacon model (org.altbeacon.beacon.Beacon), which the beacon library
 * this project names com.elderex.beacon carries and no registry serves. Only what UBeacon and
 * the presence scanner use: the identifiers, the Bluetooth address and the Parcelable form.
 */
package com.elderex.beacon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Beacon implements Parcelable {

    protected List<Identifier> identifiers = new ArrayList<>();

    protected String bluetoothAddress;

    protected Beacon() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Beacon(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            identifiers.add(parse(in.readString()));
        }
        bluetoothAddress = in.readString();
    }

    /**
     * The identifier at position i; for an iBeacon 0 is the UUID, 1 the major and 2 the minor.
     */
    public Identifier getIdentifier(int i) {
        return identifiers.get(i);
    }

    public void setIdentifiers(List<Identifier> identifiers) {
        this.identifiers = new ArrayList<>(identifiers);
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(identifiers.size());
        for (Identifier identifier : identifiers) {
            out.writeString(identifier.toString());
        }
        out.writeString(bluetoothAddress);
    }

    /**
     * Turns the text of an identifier back into one: a number or a UUID.
     */
    private static Identifier parse(String text) {
        try {
            return Identifier.fromInt(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return Identifier.fromUuid(UUID.fromString(text));
        }
    }
}
