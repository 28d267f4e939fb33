package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the products payload: the category tree.
 */
public class SettingsData {

    @SerializedName("items")
    private List<CategoryEntry> items;

    public List<CategoryEntry> getItems() {
        return items;
    }

    public void setItems(List<CategoryEntry> items) {
        this.items = items;
    }
}
