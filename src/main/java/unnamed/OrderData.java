/*
 * Holds the NewData entries Gson reads from the "items" key; the list stays null when that key is
 * absent from the payload.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.android.data.NewData;
import java.util.List;

/**
 * Gson model of the news payload.
 */
public class OrderData {

    @SerializedName("items")
    private List<NewData> items;

    public List<NewData> getItems() {
        return items;
    }

    public void setItems(List<NewData> items) {
        this.items = items;
    }
}
