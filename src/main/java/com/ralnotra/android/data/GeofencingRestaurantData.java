/*
 * Mutable Parcelable bean for one watched restaurant: an integer id, a latitude and longitude pair
 * as doubles, and a float radius. writeToParcel writes the four primitives in the order id,
 * latitude, longitude, radius, and the protected Parcel constructor reads them in that order;
 * CREATOR sends unparcelling through that constructor. All four fields are primitives, so none of
 * them can be null, and an unset field comes back as 0.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A restaurant the app watches with a geofence: its id, centre and radius in metres.
 */
public class GeofencingRestaurantData implements Parcelable {

    private int restaurantId;
    private double latitude;
    private double longitude;
    /**
     * A float rather than a double, matching writeFloat and readFloat below; changing its type
     * means changing both Parcel calls.
     */
    private float radius;

    public GeofencingRestaurantData() {}

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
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
        out.writeInt(restaurantId);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(radius);
    }

    protected GeofencingRestaurantData(Parcel in) {
        restaurantId = in.readInt();
        // Latitude is read before longitude; both are doubles, so swapping the order would raise
        // no error but would silently exchange the coordinates.
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
    }

    public static final Creator<GeofencingRestaurantData> CREATOR = new Creator<GeofencingRestaurantData>() {
        public GeofencingRestaurantData createFromParcel(Parcel source) {
            return new GeofencingRestaurantData(source);
        }

        public GeofencingRestaurantData[] newArray(int size) {
            return new GeofencingRestaurantData[size];
        }
    };
}
