/*
 * Event for a category choice. The ResultEvent data is always null and success is true. The
 * category, a category list, an index and an expanded flag are carried in separate fields that are
 * set after construction.
 */
package unnamed;

import com.ralnotra.android.data.CategoryData;

import java.util.List;

public class CategoryEvent extends ResultEvent<CategoryData> {

    private CategoryData category;

    private List<CategoryData> categories;

    private int index;

    /**
     * Stays false unless setExpanded is called.
     */
    private boolean expanded = false;

    public CategoryEvent() {
        super(null, true);
    }

    public CategoryData getCategory() {
        return category;
    }

    public void setCategory(CategoryData category) {
        this.category = category;
    }

    public List<CategoryData> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryData> categories) {
        this.categories = categories;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
