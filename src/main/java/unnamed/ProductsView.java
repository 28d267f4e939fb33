package unnamed;

/**
 * The host of the product list: it shows the title of the category the list is showing.
 */
public interface ProductsView {

    void showTitle(String title);
}
