/*
 * Wraps a list of restaurant entries so the whole list can travel through an Android Parcel as one
 * object. Each element is written with writeTypedList and rebuilt through the element type's own
 * CREATOR.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GeofencingRestaurantsData implements Parcelable {

    /**
     * Stored exactly as the constructor receives it, with no copy made, so getRestaurants hands
     * back that same list reference.
     */
    private List<GeofencingRestaurantData>restaurants;

    public GeofencingRestaurantsData (List<GeofencingRestaurantData> restaurants) {
        super();
        this.restaurants = restaurants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(restaurants);
    }

    public GeofencingRestaurantsData () { }

    public List<GeofencingRestaurantData> getRestaurants() {
        return restaurants;
    }

    protected GeofencingRestaurantsData (Parcel in) {
        // Mirrors writeToParcel: a list written as null comes back null, and any other list comes
        // back as a new ArrayList.
        restaurants = in.createTypedArrayList(GeofencingRestaurantData.CREATOR);
    }

    public static final Parcelable.Creator<GeofencingRestaurantsData> CREATOR = new Parcelable.Creator<GeofencingRestaurantsData>() {
        public GeofencingRestaurantsData createFromParcel(Parcel source) {
            return new GeofencingRestaurantsData(source);
        }

        public GeofencingRestaurantsData[] newArray(int size) {
            return new GeofencingRestaurantsData[size];
        }
    };
}
