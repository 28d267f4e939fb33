/*
 * Drives the category screen. It loads the top-level category list, loads subcategories on
 * request, and tracks the selected category. Every load reuses one CategoryDataInteractor, which
 * is configured just before each submit. Results return as CategoryEvent or ErrorEvent on the main
 * thread. register only subscribes to the bus; callers start loads themselves with loadCategories
 * or loadSubCategories.
 */
package unnamed;

import android.os.Bundle;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.domain.interactor.CategoryDataInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainProductsPresenter {
  private MainProductsView view;

  private BusRegistry eventBus;
  private InteractorScheduler executor;
  private CategoryDataInteractor categoryInteractor;
  private CacheScheduler preferences;
  private UserProfileRepository userSession;


  @Inject
  public MainProductsPresenter(BusRegistry eventBus,
                               InteractorScheduler executor,
                               CategoryDataInteractor categoryInteractor,
                               CacheScheduler preferences,
                               UserProfileRepository userSession) {

    this.eventBus = eventBus;
    this.executor = executor;
    this.categoryInteractor = categoryInteractor;
    this.preferences = preferences;
    this.userSession = userSession;

  }

  public void setView(MainProductsView view) {
    this.view = view;
  }

  /**
   * Both fields are filled only by events or restoreState. selectedCategory stays null until a
   * CategoryEvent carries a single category, and the expanded branch below depends on that.
   */
  private CategoryData selectedCategory;
  private ArrayList<CategoryData> categories;

  public void register() {
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
  }

  /**
   * The isRegistered guard skips unregister when the presenter was never registered or has already
   * been removed.
   */
  public void unregister() {
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
  }

  public void saveState(Bundle outState) {
    // A null list or a null selection is saved as null and comes back as null on restore.
    outState.putParcelableArrayList("com.ralnotra.android.NewsPresenter.CATEGORY_DATA_LIST_STATE_KEY", categories);
    outState.putParcelable("com.ralnotra.android.NewsPresenter.CATEGORY_DATA_STATE_KEY", selectedCategory);
  }


  public void restoreState(Bundle state) {
    if (state.containsKey("com.ralnotra.android.NewsPresenter.CATEGORY_DATA_LIST_STATE_KEY")) {
      categories = state.getParcelableArrayList("com.ralnotra.android.NewsPresenter.CATEGORY_DATA_LIST_STATE_KEY");
    }
    if (state.containsKey("com.ralnotra.android.NewsPresenter.CATEGORY_DATA_STATE_KEY")) {
      selectedCategory = (CategoryData) state.getParcelable("com.ralnotra.android.NewsPresenter.CATEGORY_DATA_STATE_KEY");
    }
  }

  /**
   * Sets the remote flag both ways from cache entry 1, so a true left over from an earlier call is
   * reset. loadSubCategories keeps whatever flag the last loadCategories set, because the
   * interactor is shared. This method also clears the filter before submitting, whereas
   * loadSubCategories sets a category id.
   */
  public void loadCategories() {
    if (preferences.refreshEntry(1, Calendar.getInstance())) {
      categoryInteractor.setFetchFromRemote(true);
    } else {
      categoryInteractor.setFetchFromRemote(false);
    }
    categoryInteractor.clearCategoryFilter();
    executor.submit(true, new BusInteractor[]{categoryInteractor});
  }

  public void loadSubCategories(int categoryId) {
    categoryInteractor.setCategoryId(categoryId);
    executor.submit(true, new BusInteractor[]{categoryInteractor});
  }


  public CategoryData getSelectedCategory() {
    return selectedCategory;
  }

  /**
   * Checks the event in priority order: a single category wins, then a list, then the expanded
   * flag. An event that carries none of these does nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CategoryEvent event) {
    if (event.getCategory() != null) {
      selectedCategory = event.getCategory();
      view.showSelectedCategory(selectedCategory);

    } else if (event.getCategories() != null) {
      // Entry 1 is marked as refreshed only when a list arrives, the network is available, and the
      // entry is not marked already.
      if (!preferences.isEntryRefresh(1) && preferences.isNetworkAvailable()) {
        preferences.setEntryRefresh(1, true);
      }
      categories = new ArrayList<>(event.getCategories());
      view.showCategories(categories);

    } else if (event.isExpanded()) {
      // An expanded event shows the empty state only while nothing has been selected.
      if (selectedCategory == null) {
        view.showEmpty();
      }

    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ErrorEvent event) {
    view.showError(event.getError());
  }
}
