/*
 * Mutable description of a family group that can be carried in a Parcel: its name, size, age
 * range, photo address and description. Fields are set through plain setters. The Parcel
 * constructor reads them back in the same order that writeToParcel writes them.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class McFamilyData implements Parcelable {

    private String name;
    private int size;
    /**
     * Nothing checks minAge against maxAge; the setters store whatever values they are given.
     */
    private int minAge;
    private int maxAge;
    private String photoUrl;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is one string, three ints, then two strings. Any change here must be
        // mirrored in the Parcel constructor, or the ints will be read from the wrong positions.
        dest.writeString(name);
        dest.writeInt(size);
        dest.writeInt(minAge);
        dest.writeInt(maxAge);
        dest.writeString(photoUrl);
        dest.writeString(description);
    }

    public McFamilyData() {}

    protected McFamilyData(Parcel in) {
        name = in.readString();
        size = in.readInt();
        minAge = in.readInt();
        maxAge = in.readInt();
        photoUrl = in.readString();
        description = in.readString();
    }

    /**
     * Lets Parcel readers build instances from the layout above.
     */
    public static final Creator<McFamilyData> CREATOR = new Creator<McFamilyData>() {
        public McFamilyData createFromParcel(Parcel source) {
            return new McFamilyData(source);
        }

        public McFamilyData[] newArray(int size) {
            return new McFamilyData[size];
        }
    };

}
