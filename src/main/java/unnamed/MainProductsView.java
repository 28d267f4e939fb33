/*
 * Display callbacks that MainProductsPresenter invokes on the main thread for lists, selection,
 * the empty state and errors.
 */
package unnamed;

import com.ralnotra.android.data.CategoryData;

import java.util.List;

public interface MainProductsView {
  void showError(Throwable throwable);

  void showCategories(List<CategoryData> categories);

  void showSelectedCategory(CategoryData category);

  void showEmpty();
}
