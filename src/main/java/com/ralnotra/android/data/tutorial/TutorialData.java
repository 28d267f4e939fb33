/*
 * Describes a tutorial made of an ordered list of ScreenData, parcelable so it can be passed
 * between Android components. sortScreens orders the screens in place by their position, and
 * isSpecialType derives a flag from the numeric type. The parcel methods write and read the same
 * fields in one fixed order, nesting each screen through ScreenData.CREATOR.
 */
package com.ralnotra.android.data.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TutorialData implements Parcelable {

    private Integer tutorialId;
    private String name;
    private String subtitle;
    private String description;
    /**
     * Starts as an empty list, but setScreens can replace it with any list, including null, and
     * getScreens hands out this same reference.
     */
    private List<ScreenData> screens = new ArrayList<>();
    private int type;
    private int count;

    public TutorialData() {
    }

    public Integer getTutorialId() {
        return tutorialId;
    }

    public void setTutorialId(Integer tutorialId) {
        this.tutorialId = tutorialId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ScreenData> getScreens() {
        return screens;
    }

    public void setScreens(List<ScreenData> screens) {
        this.screens = screens;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * True only for the type values 3 and 4. The default value 0 and every other value answer
     * false.
     */
    public boolean isSpecialType() {
        return type == 3 || type == 4;
    }

    /**
     * Sorts the held list in place, so callers holding the list from getScreens see the new order.
     * Null lists and lists with fewer than two screens are left untouched. Every screen needs a
     * non-null position, since compareTo is called on the boxed value.
     */
    public void sortScreens() {
        if (screens != null && screens.size() > 1) {
            Collections.sort(screens, new Comparator<ScreenData>() {
                public int compare(ScreenData s1, ScreenData s2) {
                    return s1.getPosition().compareTo(s2.getPosition());
                }
            });
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor. writeTypedList flattens each
     * ScreenData with its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tutorialId);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeTypedList(this.screens);
        dest.writeInt(this.type);
        dest.writeInt(this.count);
    }

    protected TutorialData(Parcel in) {
        this.tutorialId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        // Builds a new ArrayList through ScreenData.CREATOR, so the unparcelled tutorial owns a
        // fresh list.
        this.screens = in.createTypedArrayList(ScreenData.CREATOR);
        this.type = in.readInt();
        this.count = in.readInt();
    }

    public static final Creator<TutorialData> CREATOR = new Creator<TutorialData>() {
        @Override
        public TutorialData createFromParcel(Parcel source) {
            return new TutorialData(source);
        }

        @Override
        public TutorialData[] newArray(int size) {
            return new TutorialData[size];
        }
    };
}
