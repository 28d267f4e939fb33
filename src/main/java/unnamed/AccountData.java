/*
 * Gson fills this list from the payload's "items" array, and it stays null when that key is
 * missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the restaurants payload.
 */
public class AccountData {

    @SerializedName("items")
    private List<RestaurantEntry> items;

    public List<RestaurantEntry> getItems() {
        return items;
    }

    public void setItems(List<RestaurantEntry> items) {
        this.items = items;
    }
}
