/*
 * Parcelable holder for one home-screen element: four strings, a behaviour and an enabled flag.
 * The behaviour is parceled as its integer code and is turned back into a HomeElementBehaviour
 * when read.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotra.android.domain.HomeElementBehaviour;

public class HomeElementData implements Parcelable {

    private String title;
    private String subtitle;
    private String imageUrl;
    private String linkUrl;
    private HomeElementBehaviour behaviour;
    private boolean enabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(linkUrl);
        // Behaviour must be non-null at this point, because its code is read here; the reader maps
        // the int back through fromCode.
        dest.writeInt(behaviour.getCode());
        // The flag is written as an int, 1 or 0, and the reader counts only 1 as true.
        dest.writeInt(enabled ? 1 : 0);
    }

    private HomeElementData(Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        imageUrl = parcel.readString();
        linkUrl = parcel.readString();
        behaviour = HomeElementBehaviour.fromCode(parcel.readInt());
        enabled = parcel.readInt() == 1;
    }

    public HomeElementData() {}

    public static final Creator<HomeElementData> CREATOR = new Creator<HomeElementData>() {
        public HomeElementData createFromParcel(Parcel source) {
            return new HomeElementData(source);
        }

        public HomeElementData[] newArray(int size) {
            return new HomeElementData[size];
        }
    };

}
