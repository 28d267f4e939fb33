/*
 * Gson fills this list from the payload's "items" array; it is null when that key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the nutritional information payload.
 */
public class CartData {

    @SerializedName("items")
    private List<NutritionalEntry> items;

    public List<NutritionalEntry> getItems() {
        return items;
    }

    public void setItems(List<NutritionalEntry> items) {
        this.items = items;
    }
}
