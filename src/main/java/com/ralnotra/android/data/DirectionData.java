package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address found for a point: its coordinates, the full address (street, postal code, town)
 * and the street line the delivery screens show under it.
 */
public class DirectionData implements Parcelable {

    private double latitude;
    private double longitude;
    private String address;
    private String subtitle;

    public DirectionData(double latitude, double longitude, String address, String subtitle) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.subtitle = subtitle;
    }

    public DirectionData() {}

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The title the delivery screen shows: the whole address.
     */
    public String getTitle() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(address);
        out.writeString(subtitle);
    }

    protected DirectionData(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<DirectionData> CREATOR = new Creator<DirectionData>() {
        public DirectionData createFromParcel(Parcel source) {
            return new DirectionData(source);
        }

        public DirectionData[] newArray(int size) {
            return new DirectionData[size];
        }
    };
}
