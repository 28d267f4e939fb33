package unnamed;

import com.ralnotra.android.data.CategoryData;

/**
 * The combo builder as MyComboConfiguratorPresenter drives it: the two product lists and the save.
 */
public interface MyComboConfiguratorView {

    void showPrincipales(CategoryData categoryData);

    void showComplementos(CategoryData categoryData);

    void showLoading();

    void hideLoading();

    /**
     * The combo was saved: the saved list is shown.
     */
    void showSavedList();

    void showError();
}
