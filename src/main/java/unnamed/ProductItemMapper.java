/*
 * Copies name, description and id from a ProductData2 into a new ProductItem; a null input throws.
 */
package unnamed;

public class ProductItemMapper {

    // operations
    public static ProductItem toItem(ProductData2 response) {
        ProductItem model = new ProductItem();
        model.setName(response.getName());
        model.setDescription(response.getDescription());
        model.setId(response.getId());
        return model;
    }

}
