package unnamed;

import java.util.ArrayList;

/**
 * The combo news screen: the image addresses of the news pages, once loaded.
 */
public interface MyComboNewsView {

    void showNews(ArrayList<String> urls);
}
