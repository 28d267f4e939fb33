package unnamed;

import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.domain.persistence.PersistProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Static conversions between PersistProduct rows and ProductData.
 */
public class ProductMapper {

    /**
     * One ProductData per entity, in the same order. An empty list gives an empty list, and a null
     * list throws on size().
     */
    public static ArrayList<ProductData> toDataList(List<PersistProduct> entityList){

        ArrayList<ProductData> resultData = new ArrayList<ProductData>(entityList.size());

        for( PersistProduct entity : entityList )
            resultData.add(toData(entity));

        return resultData;
    }

    /**
     * Unlike RestaurantMapper.toData, this has no null check, so a null entity throws
     * NullPointerException on the first getter.
     */
    public static ProductData toData(PersistProduct entity){

        ProductData productData = new ProductData();

        productData.b(entity.getGroupID());
        productData.a(entity.getProductID());
        productData.a(entity.getName());
        productData.b(entity.getDescription());
        productData.f(entity.getAlergens());
        productData.c(entity.getImage());
        productData.d(entity.getImageMenu());
        productData.e(entity.getNutritional());

        return productData;
    }

    /**
     * Always returns a new PersistProduct. A null productData throws on the first getter.
     */
    public static PersistProduct toPersist(ProductData productData){
        PersistProduct entity = new PersistProduct();

        entity.setGroupID(productData.b());
        entity.setProductID(productData.a());
        entity.setName(productData.c());
        entity.setDescription(productData.d());
        entity.setAlergens(productData.h());
        entity.setImage(productData.e());
        entity.setImageMenu(productData.f());
        entity.setNutritional(productData.g());

        return entity;
    }
}
