/*
 * Loads nutritional data for one product and shows a result only if it belongs to the product most
 * recently requested. loadNutritionalData records the id and submits the interactor, and the
 * main-thread NutritionalResult handler filters results by that id. Product and nutritional data
 * are restored from the Bundle, but productId is not saved. After a restore it therefore stays 0
 * until the next load.
 */
package unnamed;

import android.os.Bundle;

import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.domain.interactor.NutritionalDataInteractor;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NutritionalPresenter{

  private NutritionalView view;

  private BusRegistry eventBus;
  private InteractorScheduler executor;
  private NutritionalDataInteractor nutritionalInteractor;

  private ProductData product;
  /**
   * Results are matched against this id, so a late response for an earlier product cannot
   * overwrite the view.
   */
  private int productId;
  private NutritionalData nutritionalData;

  @Inject
  public NutritionalPresenter(BusRegistry eventBus,
                              InteractorScheduler executor,
                              NutritionalDataInteractor nutritionalInteractor) {
    this.eventBus = eventBus;
    this.executor = executor;
    this.nutritionalInteractor = nutritionalInteractor;
  }

  public void setView(NutritionalView view) {
    this.view = view;
  }

  public void register() {
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
  }

  public void unregister() {
    if (eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
  }

  public void saveState(Bundle outState) {
    outState.putParcelable("PRODUCT_DATA_STATE_KEY", product);
    outState.putParcelable("NUTRITIONAL_DATA_STATE_KEY", nutritionalData);
  }


  public void restoreState(Bundle state) {
    if (state.containsKey("PRODUCT_DATA_STATE_KEY")) {
      product = (ProductData) state.getParcelable("PRODUCT_DATA_STATE_KEY");
    }
    if (state.containsKey("NUTRITIONAL_DATA_STATE_KEY")) {
      nutritionalData = (NutritionalData) state.getParcelable("NUTRITIONAL_DATA_STATE_KEY");
    }

  }

  /**
   * productId is set before submitting, so the handler can already match a result that arrives
   * immediately.
   */
  public void loadNutritionalData(int id) {
    productId = id;
    nutritionalInteractor.setProductId(productId);
    executor.submitAll(new BusInteractor[]{nutritionalInteractor});
  }

  public NutritionalData getNutritionalData() {
    return nutritionalData;
  }

  public ProductData getProduct() {
    return product;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(NutritionalResult event) {
    // Null data is ignored, and so is data for any other product. For example, after
    // loadNutritionalData(12), a result with pid 7 is dropped.
    if (event.getData() != null && event.getData().getPid() == productId) {
      nutritionalData = event.getData();
      view.showNutritionalData(nutritionalData);
      nutritionalData = event.getData();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ErrorEvent event) {
    view.showError(event.getError());
  }
}
