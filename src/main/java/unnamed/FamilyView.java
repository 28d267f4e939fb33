package unnamed;

import com.ralnotra.android.data.McFamilyData;

import java.util.List;

/**
 * Callbacks that FamilyPresenter calls on the McFamily screen while it loads the menu and reacts
 * to a tapped item.
 */
public interface FamilyView {

    void showLoading();

    void hideLoading();

    void showFamilies(List<McFamilyData> families);

    void showEmptyState();

    void showNoConnection();

    void openHappyBirthday(String url);

    void refreshContent();

    void openWebView(McFamilyData item);

    void openUrl(String url);

    void openMyData();

    void openLogin();

    /**
     * The list has no items to show.
     */
    void onEmpty();
}
