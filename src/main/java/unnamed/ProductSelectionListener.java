/*
 * Callback for a chosen product, given with its index and data.
 */
package unnamed;

import com.ralnotra.android.data.ProductData;

public interface ProductSelectionListener {

    void onProductSelected(int index, ProductData productData);

}
