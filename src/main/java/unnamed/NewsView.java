/*
 * Screen callbacks that NewsPresenter calls for the loading, list, empty, error and featured-news
 * states. The presenter passes the featured item's title to showFavorite, hideFavorite and
 * markViewed.
 */
package unnamed;

import com.ralnotra.android.data.NewData;

import java.util.List;

public interface NewsView {


    void showFavorite(String title);

    void showFeatured(NewData featuredNews);

    void showTitle(String title);

    void showLoading();

    void hideFavorite(String title);

    void markViewed(String title);

    void showList(List<NewData> newsList);

    void showEmpty();

    void showError();

    void showEmptyFeatured();


}
