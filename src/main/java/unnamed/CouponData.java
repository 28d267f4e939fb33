package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson model of the restaurant offers payload: offers grouped by restaurant id.
 */
public class CouponData {

    @SerializedName("items")
    private HashMap<String,ArrayList<OfferEntry>> items;

    public HashMap<String,ArrayList<OfferEntry>> getItems() {
        return items;
    }

    public void setItems(HashMap<String,ArrayList<OfferEntry>> items) {
        this.items = items;
    }
}
