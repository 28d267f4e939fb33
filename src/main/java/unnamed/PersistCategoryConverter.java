package unnamed;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.PromotedData;
import com.ralnotra.android.domain.persistence.PersistCategory;
import com.ralnotra.android.domain.persistence.PersistProduct;
import com.ralnotra.android.domain.persistence.PersistPromoted;

import java.util.ArrayList;
import java.util.List;

public class PersistCategoryConverter
{
    /**
     * The list must be non-null; each element is converted recursively, keeping order.
     */
    public static ArrayList<CategoryData> toCategoryDataList(List<PersistCategory> categories)
    {
        ArrayList<CategoryData> categoryList = new ArrayList<>(categories.size());

        for(PersistCategory category : categories)
        {
            categoryList.add(toCategoryData(category));
        }

        return categoryList;
    }

    public static CategoryData toCategoryData(PersistCategory category)
    {
        CategoryData data = new CategoryData();

        data.setCategoryId(category.getCategoryID());
        data.setName(category.getName());
        data.setDescription(category.getImage());
        // The stored parent ID becomes the position; for example, parent ID 5 gives position 5,
        // and toPersistCategory writes position 5 back as parent ID 5.
        data.setPosition(category.getParentID());

        // A missing promoted record yields a null promotion, since toPromotedData returns null for
        // null input.
        data.setPromotion(toPromotedData(category.getPromoted()));

        // Subcategory and product lists are always set, and are empty when the stored lists are
        // null, so callers never see null collections here.
        List<CategoryData> subcategories = new ArrayList<>();
        data.setSubcategories(subcategories);

        if(category.getSubcategories() != null)
        {
            for (PersistCategory item : category.getSubcategories())
            {
                subcategories.add(toCategoryData(item));
            }
        }

        List<ProductData> products = new ArrayList<>();
        data.setProducts(products);

        if(category.getProducts() != null)
        {
            for (PersistProduct product : category.getProducts())
            {
                products.add(ProductMapper.toData(product));
            }
        }

        return data;
    }

    public static List<PersistCategory> toPersistCategories(List<CategoryData> categories)
    {
        List<PersistCategory> categoryList = new ArrayList<>(categories.size());

        for(CategoryData category : categories)
        {
            categoryList.add(toPersistCategory(category));
        }

        return categoryList;
    }

    /**
     * Mirrors toCategoryData; a null promotion is stored as null through toPersistPromoted.
     */
    public static PersistCategory toPersistCategory(CategoryData category)
    {
        PersistCategory data = new PersistCategory();

        data.setCategoryID(category.getCategoryId());
        data.setName(category.getName());
        data.setImage(category.getDescription());
        data.setParentID(category.getPosition());
        data.setPromoted(toPersistPromoted(category.getPromotion()));

        List<PersistCategory> subcategories = new ArrayList<>();
        data.setSubcategories(subcategories);

        if(category.getSubcategories() != null)
        {
            for (CategoryData item : category.getSubcategories())
            {
                subcategories.add(toPersistCategory(item));
            }
        }

        List<PersistProduct> products = new ArrayList<>();
        data.setProducts(products);

        if(category.getProducts() != null)
        {
            for (ProductData item : category.getProducts())
            {
                products.add(ProductMapper.toPersist(item));
            }
        }

        return data;
    }

    /**
     * Null maps to null in both directions, so categories without a promotion round-trip
     * unchanged.
     */
    public static PromotedData toPromotedData(PersistPromoted promoted)
    {
        if(promoted == null)
        {
            return null;
        }

        PromotedData data = new PromotedData();

        // The promo ID is kept in the persisted category ID field.
        data.setPromoId(promoted.getCategoryID());
        data.setSubtitle(promoted.getImage());
        data.setTitle(promoted.getDescription());
        data.setImageUrl(promoted.getLink());

        return data;
    }

    public static PersistPromoted toPersistPromoted(PromotedData promoted)
    {
        if(promoted == null)
        {
            return null;
        }

        PersistPromoted data = new PersistPromoted();

        data.setCategoryID(promoted.getPromoId());
        data.setImage(promoted.getSubtitle());
        data.setDescription(promoted.getTitle());
        data.setLink(promoted.getImageUrl());

        return data;
    }
}
