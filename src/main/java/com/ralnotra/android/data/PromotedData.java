/*
 * Holds a promoted item's id, title, subtitle and image URL, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the int id first and then the three strings.
 * The private Parcel constructor, reached only through CREATOR, reads them back in that order.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotedData implements Parcelable {
    private String title;
    private String subtitle;
    private String imageUrl;
    private int promoId;

    public PromotedData() {

    }

    /**
     * promoId is read before the strings because writeToParcel writes it first. This order differs
     * from the order in which the fields are declared, so follow writeToParcel, not the field
     * list, when changing either side.
     */
    private PromotedData(Parcel in) {
        promoId = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @param subtitle the subtitle to set
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * @return the imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @param imageUrl the imageUrl to set
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: the id comes first, then title, subtitle and
     * image URL.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(promoId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
    }

    /**
     * The only way from outside the class to reach the private Parcel constructor.
     */
    public static final Creator<PromotedData> CREATOR = new Creator<PromotedData>() {
        @Override
        public PromotedData createFromParcel(Parcel in) {
            return new PromotedData(in);
        }

        @Override
        public PromotedData[] newArray(int size) {
            return new PromotedData[size];
        }
    };
}
