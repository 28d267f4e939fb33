/*
 * Describes a product category as a mutable bean holding its products, promotion and nested
 * subcategories, and makes it Parcelable. writeToParcel writes the id and two strings directly,
 * then the position, product list, promotion and subcategory list with writeValue, which tags each
 * value with its type so that nulls survive. The protected Parcel constructor reads them back in
 * the same order with readValue, using this class's loader. Subcategories are CategoryData
 * themselves, so parcelling recurses down the category tree.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A product category with its products, its subcategories and the promotion shown on top of it.
 */
public class CategoryData implements Parcelable {

    private int categoryId;
    private String name;
    private String description;
    /**
     * Boxed so a missing position stays null instead of 0; writeValue and readValue carry that
     * null through the Parcel.
     */
    private Integer position;
    private List<ProductData> products;
    private PromotedData promotion;
    private List<CategoryData> subcategories;

    public CategoryData() {}

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public List<ProductData> getProducts() {
        return products;
    }

    public void setProducts(List<ProductData> products) {
        this.products = products;
    }

    public PromotedData getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotedData promotion) {
        this.promotion = promotion;
    }

    public List<CategoryData> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<CategoryData> subcategories) {
        this.subcategories = subcategories;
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
        out.writeInt(categoryId);
        out.writeString(name);
        out.writeString(description);
        out.writeValue(position);
        out.writeValue(products);
        out.writeValue(promotion);
        out.writeValue(subcategories);
    }

    /**
     * The unchecked warning comes from casting the untyped readValue results to generic List
     * types.
     */
    @SuppressWarnings("unchecked")
    protected CategoryData(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        description = in.readString();
        // readValue returns Object, hence the casts, and a value written as null comes back as
        // null; the class loader is used to find Parcelable classes met while reading.
        position = (Integer) in.readValue(CategoryData.class.getClassLoader());
        products = (List<ProductData>) in.readValue(CategoryData.class.getClassLoader());
        promotion = (PromotedData) in.readValue(CategoryData.class.getClassLoader());
        subcategories = (List<CategoryData>) in.readValue(CategoryData.class.getClassLoader());
    }

    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        public CategoryData createFromParcel(Parcel source) {
            return new CategoryData(source);
        }

        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };
}
