/*
 * Gson fills items from the payload's items key; an answer without that key leaves getItems
 * returning null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.android.data.McFamilyData;
import java.util.List;

/**
 * Gson model of the McFamily menu payload.
 */
public class MenuData2 {

    @SerializedName("items")
    private List<McFamilyData> items;

    public List<McFamilyData> getItems() {
        return items;
    }

    public void setItems(List<McFamilyData> items) {
        this.items = items;
    }
}
