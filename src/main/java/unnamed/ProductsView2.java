/*
 * Receives the product list that ProductsPresenter shows after each load.
 */
package unnamed;

import com.ralnotra.android.data.ProductData;

import java.util.List;

public interface ProductsView2 {

    void showProducts(List<ProductData> products);
}
