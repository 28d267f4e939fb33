/*
 * Holds an allergen's integer id and name as a plain bean and flattens both into a Parcel.
 * writeToParcel writes the int and then the string, and CREATOR rebuilds an instance through the
 * private Parcel constructor, which reads them back in that same order.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An allergen with its id and its display name. Parcelable so the allergens screen can keep its
 * list across a configuration change.
 */
public class AllergenData implements Parcelable {

    private int allergenId;
    private String allergenName;

    public AllergenData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping the int and string
     * reads would misalign every later read from the Parcel.
     */
    private AllergenData(Parcel in) {
        allergenId = in.readInt();
        allergenName = in.readString();
    }

    public int getAllergenId() {
        return allergenId;
    }

    public void setAllergenId(int allergenId) {
        this.allergenId = allergenId;
    }

    public String getAllergenName() {
        return allergenName;
    }

    public void setAllergenName(String allergenName) {
        this.allergenName = allergenName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(allergenId);
        dest.writeString(allergenName);
    }

    public static final Creator<AllergenData> CREATOR = new Creator<AllergenData>() {
        @Override
        public AllergenData createFromParcel(Parcel in) {
            return new AllergenData(in);
        }

        @Override
        public AllergenData[] newArray(int size) {
            return new AllergenData[size];
        }
    };
}
