/*
 * Fits ProductData into BaseListAdapter by giving it each item's menu image URL and name. List and
 * click handling stay in the base class.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.ui.products.BaseListAdapter;

import java.util.List;

public class ProductListAdapter extends BaseListAdapter<ProductData> {

    public ProductListAdapter(Context context, List<ProductData> items, OnItemClickListener<ProductData> clickListener) {
        super(context, items, clickListener);
    }

    /**
     * Cells show the menu image, read from getImageMenu.
     */
    @Override public String getItemImageUrl(ProductData item) {
        return item.getImageMenu();
    }

    @Override public String getItemTitle(ProductData item) {
        return item.getName();
    }
}
