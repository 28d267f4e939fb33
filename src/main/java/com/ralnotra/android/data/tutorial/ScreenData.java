/*
 * Holds the content of one tutorial screen and lets it travel between Android components as a
 * Parcelable. Plain getters and setters carry the values, a few helpers derive layout checks and a
 * "#"-prefixed anchor, and writeToParcel and the Parcel constructor must keep one shared field
 * order. CREATOR is the entry point Android uses to rebuild instances, and TutorialData relies on
 * it to rebuild its screen list.
 */
package com.ralnotra.android.data.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenData implements Parcelable {

    private Integer screenId;
    private String title;
    /**
     * Boxed, so it can be null, but the isLayoutOne/Two/Three checks unbox it and throw
     * NullPointerException when it was never set.
     */
    private Integer layout;
    /**
     * Used by TutorialData.sortScreens as the sort key, so every screen in a sorted list needs a
     * non-null position.
     */
    private Integer position;
    private String subtitle;
    private String body;
    private boolean enabled;
    private String link;
    private boolean skippable;
    /**
     * Stored without the "#" prefix; getAnchor adds it on read, and the parcel carries the raw
     * value.
     */
    private String anchor;

    public ScreenData() {
    }

    public Integer getScreenId() {
        return screenId;
    }

    public void setScreenId(Integer screenId) {
        this.screenId = screenId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getLayout() {
        return layout;
    }

    public void setLayout(Integer layout) {
        this.layout = layout;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Compares the unboxed layout against the literal 3, so a screen whose layout is 3 answers
     * true here and false to the other two checks.
     */
    public boolean isLayoutThree() {
        return layout == 3;
    }

    public boolean isLayoutTwo() {
        return layout == 2;
    }

    public boolean isLayoutOne() {
        return layout == 1;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public String getAnchor() {
        // Prefixes on every read, so an anchor "faq" comes back as "#faq". A null anchor stays
        // null rather than becoming "#null".
        return anchor == null ? null : "#" + anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Boxed Integers go
     * through writeValue so null survives, and booleans become a single byte, 1 or 0. Adding a
     * field means adding it at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.screenId);
        dest.writeString(this.title);
        dest.writeValue(this.layout);
        dest.writeValue(this.position);
        dest.writeString(this.subtitle);
        dest.writeString(this.body);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.link);
        dest.writeByte(this.skippable ? (byte) 1 : (byte) 0);
        dest.writeString(this.anchor);
    }

    /**
     * Mirrors writeToParcel step by step. readValue returns the boxed Integer or null, and any
     * non-zero byte reads back as true.
     */
    protected ScreenData(Parcel in) {
        this.screenId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.layout = (Integer) in.readValue(Integer.class.getClassLoader());
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subtitle = in.readString();
        this.body = in.readString();
        this.enabled = in.readByte() != 0;
        this.link = in.readString();
        this.skippable = in.readByte() != 0;
        this.anchor = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel, and
     * TutorialData.createTypedArrayList uses it for the screen list.
     */
    public static final Creator<ScreenData> CREATOR = new Creator<ScreenData>() {
        @Override
        public ScreenData createFromParcel(Parcel source) {
            return new ScreenData(source);
        }

        @Override
        public ScreenData[] newArray(int size) {
            return new ScreenData[size];
        }
    };
}
