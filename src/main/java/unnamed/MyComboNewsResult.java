package unnamed;

import java.util.ArrayList;

/**
 * The combo names to show as news; null data when they could not be loaded.
 */
public class MyComboNewsResult extends ResultEvent<ArrayList<String>> {

    private ArrayList<String> items;

    public MyComboNewsResult(ArrayList<String> items) {
        super(items, items != null);
        this.items = items;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
