/*
 * Bundles four drawable resource ids, fixed at construction with no setters, and makes them
 * Parcelable so a chosen template can be handed between Android components; the writer and the
 * Parcel constructor keep the same four-int order.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The drawables of one birthday invitation card template.
 */
public class TemplateData implements Parcelable {

    private int avatarResId;
    private int logoResId;
    private int frontResId;
    private int backResId;

    public TemplateData(int avatarResId, int logoResId, int frontResId, int backResId) {
        this.avatarResId = avatarResId;
        this.logoResId = logoResId;
        this.frontResId = frontResId;
        this.backResId = backResId;
    }

    public int getAvatarResId() {
        return avatarResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public int getFrontResId() {
        return frontResId;
    }

    public int getBackResId() {
        return backResId;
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
        out.writeInt(avatarResId);
        out.writeInt(logoResId);
        out.writeInt(frontResId);
        out.writeInt(backResId);
    }

    /**
     * Reads the four ints back in write order, avatar, logo, front and back; swapping two reads
     * would silently swap the drawables, since all four are plain ints.
     */
    protected TemplateData(Parcel in) {
        avatarResId = in.readInt();
        logoResId = in.readInt();
        frontResId = in.readInt();
        backResId = in.readInt();
    }

    /**
     * Found by name when Android rebuilds a TemplateData from a parcel.
     */
    public static final Creator<TemplateData> CREATOR = new Creator<TemplateData>() {
        public TemplateData createFromParcel(Parcel source) {
            return new TemplateData(source);
        }

        public TemplateData[] newArray(int size) {
            return new TemplateData[size];
        }
    };
}
