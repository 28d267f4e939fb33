/*
 * Fits CategoryData into the shared BaseListAdapter by giving it an image URL and a title for each
 * item. List and click handling stay in the base class.
 */
package unnamed;

import android.content.Context;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.ui.products.BaseListAdapter;

import java.util.List;

public class CategoryListAdapter extends BaseListAdapter<CategoryData> {

    public CategoryListAdapter(Context context, List<CategoryData> items, OnItemClickListener<CategoryData> clickListener) {
        super(context, items, clickListener);
    }

    /**
     * The image URL is read from the category's description field.
     */
    @Override public String getItemImageUrl(CategoryData item) {
        return item.getDescription();
    }

    @Override public String getItemTitle(CategoryData item) {
        return item.getName();
    }
}
