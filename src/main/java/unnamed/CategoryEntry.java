/*
 * Binds one category object of the JSON, with its id, name, description and three lists, to fields
 * that Gson fills by their serialized names. Callers read them through the getters and replace all
 * but the promotions through setters. Because subcategories hold the same type, one payload can
 * describe a whole category tree.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.PromotedData;
import java.util.List;

/**
 * Gson model of one product category with its products, subcategories and promotions.
 */
public class CategoryEntry {

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * Any list stays null when its key is absent from the JSON, so an empty category and one
     * without the key differ.
     */
    @SerializedName("products")
    private List<ProductData> products;

    /**
     * Nested entries are mapped the same way, to whatever depth the JSON goes.
     */
    @SerializedName("subcategories")
    private List<CategoryEntry> subcategories;

    @SerializedName("promotions")
    private List<PromotedData> promotions;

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

    public List<ProductData> getProducts() {
        return products;
    }

    public void setProducts(List<ProductData> products) {
        this.products = products;
    }

    public List<CategoryEntry> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<CategoryEntry> subcategories) {
        this.subcategories = subcategories;
    }

    /**
     * Promotions have a getter only, so they come solely from the JSON that Gson reads.
     */
    public List<PromotedData> getPromotions() {
        return promotions;
    }
}
