/*
 * Carries one ProductItem, a success flag and a caller index; getData is overridden to return that
 * item through getItem.
 */
package unnamed;

public class ProductItemResult extends ResultEvent {

    private ProductItem item;
    private int index;

    public ProductItemResult(ProductItem item, boolean success, int index) {
        super(item, success);
        this.item = item;
        this.index = index;
    }

    @Override
    public Object getData() {
        return getItem();
    }

    public ProductItem getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

}
