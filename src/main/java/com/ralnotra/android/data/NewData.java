/*
 * Mutable news item with text, an image, a link and two display flags, carried through Parcels.
 * Besides the setters, it offers two checks on the link: whether a link is present, and whether it
 * contains the secure scheme prefix.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NewData implements Parcelable {
    private String title;
    private String description;
    private String imageUrl;
    private String caption;
    private String url;
    private boolean visible;
    private boolean featured;

    @Override
    public int describeContents() {
        return 0;
    }

    public NewData() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: five strings, then visible and featured
     * as single bytes, where any nonzero byte counts as true.
     */
    protected NewData(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        caption = in.readString();
        url = in.readString();
        this.visible = in.readByte() != 0;
        this.featured = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeString(imageUrl);
        out.writeString(caption);
        out.writeString(url);
        out.writeByte((byte) (visible ? 1 : 0));
        out.writeByte((byte) (featured ? 1 : 0));
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as no link; a string made only
     * of spaces still counts as a link.
     */
    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Precondition: url must be non-null, because contains is called on it directly, so check
     * hasUrl first. This is a substring test, so the prefix may appear anywhere in the string, for
     * example inside a query parameter.
     */
    public boolean isSecureUrl() {
        return this.url.contains("https://");
    }

    public static final Creator<NewData> CREATOR = new Creator<NewData>() {
        public NewData createFromParcel(Parcel source) {
            return new NewData(source);
        }

        public NewData[] newArray(int size) {
            return new NewData[size];
        }
    };
}
