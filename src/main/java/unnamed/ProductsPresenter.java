/*
 * Loads the product list through an interactor and keeps the last result so it survives
 * recreation: saveState and restoreState move it through a Bundle, and start requests products
 * only when none is held. Results arrive as a main-thread bus event that replaces the list and
 * shows it.
 */
package unnamed;

import android.os.Bundle;

import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductsPresenter {

    private BusRegistry bus;
    private InteractorScheduler executor;
    private ProductsView2 view;
    private ProductDataInteractor productInteractor;
    private ArrayList<ProductData> products;

    @Inject
    public ProductsPresenter(BusRegistry bus, InteractorScheduler executor, ProductDataInteractor productInteractor) {
        this.bus = bus;
        this.executor = executor;
        this.productInteractor = productInteractor;
    }

    public void attachView(ProductsView2 productsView) {
        view = productsView;
    }

    public void start() {
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // restoreState must run before start for a restored list to skip the reload; null means
        // nothing has been loaded or restored yet.
        if (products == null) {
            loadProducts();
        }
    }

    public void stop() {
        bus.unregister(this);
    }

    public void saveState(Bundle outState) {
        // Stores null when no result has arrived yet, and restoreState then puts that null back.
        outState.putParcelableArrayList("com.ralnotra.android.ProductsPresenter.PRODUCT_DATA_LIST_STATE_KEY", products);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("com.ralnotra.android.ProductsPresenter.PRODUCT_DATA_LIST_STATE_KEY")) {
            products = savedInstanceState.getParcelableArrayList("com.ralnotra.android.ProductsPresenter.PRODUCT_DATA_LIST_STATE_KEY");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductResult productResult) {
        // Copied into a new ArrayList, the type putParcelableArrayList requires in saveState.
        products = new ArrayList<>(productResult.getProducts());
        view.showProducts(products);
    }

    public void loadProducts() {
        // Each call turns remote fetching off before submitting; SplashPresenter.refreshData is
        // where product remote fetching is switched by expiry.
        productInteractor.setFetchFromRemote(false);
        executor.submit(true, productInteractor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent errorEvent) {

    }
}
