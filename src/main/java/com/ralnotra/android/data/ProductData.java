/*
 * Holds one product's id, group id, name, description, two image references, nutritional text and
 * allergen text. A product can pass between Android components as a Parcelable and can also go
 * through standard Java serialization. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: the two ints first, then the six strings.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Java serialization handles the non-transient fields by itself, while Parcel transport depends on
 * the hand-written order in writeToParcel and the Parcel constructor.
 */
public class ProductData implements Parcelable, Serializable {
    private int id;
    private int groupID;
    private String name;
    private String description;
    private String image;
    private String imageMenu;
    private String nutritional;
    private String allergenics;

    public ProductData() {}

    /**
     * Any change to field order here must also be made in writeToParcel; otherwise every later
     * field reads the wrong value.
     */
    private ProductData(Parcel in) {
        id = in.readInt();
        groupID = in.readInt();
        name = in.readString();
        description = in.readString();
        image = in.readString();
        imageMenu = in.readString();
        nutritional = in.readString();
        allergenics = in.readString();
    }

    /**
     * The only way from outside the class to reach the private Parcel constructor.
     */
    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageMenu() {
        return imageMenu;
    }

    public void setImageMenu(String imageMenu) {
        this.imageMenu = imageMenu;
    }

    public String getNutritional() {
        return nutritional;
    }

    public void setNutritional(String nutritional) {
        this.nutritional = nutritional;
    }

    public String getAllergenics() {
        return allergenics;
    }

    public void setAllergenics(String allergenics) {
        this.allergenics = allergenics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ints go first so the constructor can read id and groupID before the strings; a null
     * string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(groupID);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(imageMenu);
        dest.writeString(nutritional);
        dest.writeString(allergenics);
    }
}
