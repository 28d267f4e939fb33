/*
 * Holds a promotion's availability, highlighted and pinned flags, and its text, and carries them
 * between Android components as a Parcelable. writeToParcel stores the three flags as one byte
 * each and then the text. The Parcel constructor reads them back in that same order.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoAvailableData implements Parcelable {
    private boolean available;
    private boolean highlighted;
    private boolean pinned;
    private String promoText;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    /**
     * highlighted and pinned have setters but no getters here; they are still written to and read
     * from the parcel.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeString(promoText);
    }

    public PromoAvailableData() {
    }

    /**
     * Each flag is read as a byte in which any non-zero value means true, matching the 1 or 0
     * bytes that writeToParcel writes.
     */
    protected PromoAvailableData(Parcel in) {
        available = in.readByte() != 0;
        highlighted = in.readByte() != 0;
        pinned = in.readByte() != 0;
        promoText = in.readString();
    }

    public static final Creator<PromoAvailableData> CREATOR = new Creator<PromoAvailableData>() {
        @Override
        public PromoAvailableData createFromParcel(Parcel source) {
            return new PromoAvailableData(source);
        }

        @Override
        public PromoAvailableData[] newArray(int size) {
            return new PromoAvailableData[size];
        }
    };
}
