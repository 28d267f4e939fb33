/*
 * Copies product fields one to one between the persistence type and the data type. The read
 * direction also maps whole lists and keeps their order, while the persist direction converts
 * single items only.
 */
package unnamed;

import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.domain.persistence.PersistProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductMapper {

    public static ArrayList<ProductData> toDataList(List<PersistProduct> entityList){

        ArrayList<ProductData> resultData = new ArrayList<ProductData>(entityList.size());

        for( PersistProduct entity : entityList )
            resultData.add(toData(entity));

        return resultData;
    }

    public static ProductData toData(PersistProduct entity){

        ProductData productData = new ProductData();

        productData.setGroupID(entity.getGroupID());
        // Names differ across the two types: productID maps to id and alergens maps to
        // allergenics, and toPersist reverses the same pairing.
        productData.setId(entity.getProductID());
        productData.setName(entity.getName());
        productData.setDescription(entity.getDescription());
        productData.setAllergenics(entity.getAlergens());
        productData.setImage(entity.getImage());
        productData.setImageMenu(entity.getImageMenu());
        // The nutritional value goes across as is, without a mapper, unlike the allergen list in
        // NutritionalMapper.
        productData.setNutritional(entity.getNutritional());

        return productData;
    }

    public static PersistProduct toPersist(ProductData productData){
        PersistProduct entity = new PersistProduct();

        entity.setGroupID(productData.getGroupID());
        entity.setProductID(productData.getId());
        entity.setName(productData.getName());
        entity.setDescription(productData.getDescription());
        entity.setAlergens(productData.getAllergenics());
        entity.setImage(productData.getImage());
        entity.setImageMenu(productData.getImageMenu());
        entity.setNutritional(productData.getNutritional());

        return entity;
    }
}
