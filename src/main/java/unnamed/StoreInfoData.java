/*
 * Gson fills items from the items array. An absent key leaves it null, and the getter returns that
 * list itself.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the loyalty offers payload.
 */
public class StoreInfoData {

    @SerializedName("items")
    private List<OfferEntry> items;

    public List<OfferEntry> getItems() {
        return items;
    }

    public void setItems(List<OfferEntry> items) {
        this.items = items;
    }
}
