/*
 * Mutable result that can hold one product, a list of products and a list of categories, each set
 * after construction; ResultEvent gets null data and a success flag of true.
 */
package unnamed;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;

import java.util.List;

public class ProductResult extends ResultEvent {

    private ProductData product;
    private List<ProductData> products;
    private List<CategoryData> categories;

    /**
     * Every field stays null until its setter is called.
     */
    public ProductResult() {
        super(null, true);
    }

    public ProductData getProduct() {
        return product;
    }

    public void setProduct(ProductData product) {
        this.product = product;
    }

    public List<ProductData> getProducts() {
        return products;
    }

    public void setProducts(List<ProductData> products) {
        this.products = products;
    }

    public void setCategories(List<CategoryData> categories) {
        this.categories = categories;
    }

}
