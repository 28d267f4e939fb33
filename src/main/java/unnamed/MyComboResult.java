package unnamed;

import java.util.ArrayList;

/**
 * The saved combos; null data, and no success, when they could not be loaded.
 */
public class MyComboResult extends ResultEvent<ArrayList<MyCombo>> {

    public MyComboResult(ArrayList<MyCombo> combos) {
        super(combos, combos != null);
    }
}
