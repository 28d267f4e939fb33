package unnamed;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.PromotedData;

import java.util.ArrayList;
import java.util.List;

public class CategoryConverter
{
    /**
     * The response, its inner response and its item list are dereferenced directly, so none may be
     * null; an empty item list gives an empty result.
     */
    public static List<CategoryData> toCategories(SettingsResponse response)
    {
        // Instantiate data collection
        List<CategoryData> data = new ArrayList<>(response.getResponse().getItems().size());

        // Create each data category item
        for (CategoryEntry entry : response.getResponse().getItems())
        {
            data.add(toCategory(entry, null));
        }

        return data;
    }

    /**
     * For example, category 5 holding subcategory 7 with product 9 yields a subcategory with
     * position 5 and a product whose group ID is 7; recursion depth follows the nesting of the
     * entries.
     */
    public static CategoryData toCategory(CategoryEntry entry, Integer position)
    {
        // Create data category
        CategoryData category = new CategoryData();

        // Assign properties
        category.setPosition(position);
        category.setCategoryId(entry.getCategoryId());
        category.setName(entry.getName());
        category.setDescription(entry.getDescription());

        // Create products collection
        List<ProductData> products = new ArrayList<>();
        // Both lists are attached before they are filled and are always non-null, so callers get
        // an empty list when the entry has no products or subcategories.
        category.setProducts(products);

        // Create each data product item
        if (entry.getProducts() != null)
        {
            for (ProductData productEntry : entry.getProducts())
            {
                // Add product to list
                products.add(toProduct(productEntry, entry.getCategoryId()));
            }
        }

        // Create subcategories collection
        List<CategoryData> subcategories = new ArrayList<>();
        category.setSubcategories(subcategories);

        // Create each subcategory item
        if (entry.getSubcategories() != null)
        {
            for (CategoryEntry itemEntry : entry.getSubcategories())
            {
                // Add subcategory to list
                subcategories.add(toCategory(itemEntry, entry.getCategoryId()));
            }
        }

        // Create promotions and assign first one
        if (entry.getPromotions() != null && entry.getPromotions().size() > 0)
        {
            // Any promotions after the first are ignored.
            category.setPromotion(toPromoted(entry.getPromotions().get(0), entry.getCategoryId()));
        }

        return category;
    }

    /**
     * Copies every product field except the group ID, which comes from the caller rather than from
     * the entry.
     */
    public static ProductData toProduct(ProductData entry, int groupId)
    {
        // Instantiate data product
        ProductData data = new ProductData();

        // Assign properties
        data.setId(entry.getId());
        data.setGroupID(groupId);
        data.setDescription(entry.getDescription());
        data.setName(entry.getName());
        data.setImage(entry.getImage());
        data.setImageMenu(entry.getImageMenu());
        data.setNutritional(entry.getNutritional());
        data.setAllergenics(entry.getAllergenics());

        return data;
    }

    public static PromotedData toPromoted(PromotedData entry, int promoId)
    {
        // Create data promoted
        PromotedData data = new PromotedData();

        // Assign properties
        data.setPromoId(promoId);
        data.setTitle(entry.getTitle());
        data.setSubtitle(entry.getSubtitle());
        data.setImageUrl(entry.getImageUrl());

        return data;
    }
}
