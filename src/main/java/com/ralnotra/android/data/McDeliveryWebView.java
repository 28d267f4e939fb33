/*
 * Holds an on/off flag and an address for a web view. Gson fills both fields from JSON through
 * their serialized names, and the object can also be written to and read from a Parcel.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class McDeliveryWebView implements Parcelable {
    @SerializedName("active")
    private boolean active;
    @SerializedName("url")
    private String url;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flag goes first, as an int 1 or 0, then the url; the Parcel constructor reads in
        // that order and counts only 1 as true.
        out.writeInt(active ? 1 : 0);
        out.writeString(url);
    }


    protected McDeliveryWebView(Parcel in) {
        active = in.readInt() == 1;
        url = in.readString();
    }

    public static final Creator<McDeliveryWebView> CREATOR = new Creator<McDeliveryWebView>() {
        public McDeliveryWebView createFromParcel(Parcel source) {
            return new McDeliveryWebView(source);
        }

        public McDeliveryWebView[] newArray(int size) {
            return new McDeliveryWebView[size];
        }
    };
}
