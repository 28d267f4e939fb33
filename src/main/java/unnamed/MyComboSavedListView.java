package unnamed;

import com.ralnotra.android.data.CategoryData;

import java.util.ArrayList;

/**
 * The saved combos screen as MyComboSavedListPresenter drives it.
 */
public interface MyComboSavedListView {

    /**
     * combos is never null; the categories give the product names of the combos' ids.
     */
    void showCombos(ArrayList<MyCombo> combos, CategoryData mainCategory, CategoryData sideCategory);

    /**
     * A combo was deleted: the list is asked for again.
     */
    void reloadCombos();

    void showErrorDialog();
}
