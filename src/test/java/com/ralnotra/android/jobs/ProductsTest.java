/*
 * Walks the menu in the products tab down to one product's nutrition and allergen screens,
 * checking each screen against products.json. names() picks the expected rows from the catalogue,
 * texts() reads the visible row titles, and tapRow() clicks a row so that next() builds the
 * activity it started. Each screen built this way feeds the following assertions. The nutrition
 * table is fetched first by running NutritionalDataInteractor on the test thread.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnotra.android.R;
import com.ralnotra.android.domain.interactor.NutritionalDataInteractor;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.products.MainProductsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.BusRegistry;

/** The menu from the products tab down to one product's nutrition table and allergens. */
@RunWith(Jobs.Runner.class)
public class ProductsTest {

    /**
     * Parsed once for each test instance and read by names() and the product checks.
     */
    private final JsonObject catalogue = Jobs.data("products.json").getAsJsonObject();

    /**
     * Returns the name, or the title when there is no name, of every entry of the array whose key
     * equals id, in file order. A negative id instead selects entries whose key is absent or JSON
     * null. For example, names("categories", "parentId", -1) gives the top categories, and
     * names("categories", "parentId", 10) gives the subcategories of 10.
     */
    private List<String> names(String array, String key, int id) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement k = o.get(key);
            // For a non-negative id, absent and null keys are ruled out before getAsInt, which
            // would throw on them.
            if (id < 0 ? k == null || k.isJsonNull() : k != null && !k.isJsonNull() && k.getAsInt() == id) {
                names.add(o.has("name") ? o.get("name").getAsString() : o.get("title").getAsString());
            }
        }
        return names;
    }

    /**
     * Reads the given view in each direct child, in layout order, and skips children where it is
     * missing or not visible.
     */
    private static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = group.getChildAt(i).findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Takes the intent the activity started most recently and fails when there is none. It then
     * creates and fully sets up the activity class named in its component.
     */
    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Relies on every row having a visible title, so that the title's index in texts() equals its
     * child index. If the title is absent, indexOf gives -1, getChildAt returns null and the click
     * throws.
     */
    private static Activity tapRow(Activity from, RecyclerView list, String title) throws ClassNotFoundException {
        list.getChildAt(texts(list, R.id.list_item_title).indexOf(title)).findViewById(R.id.item_container).performClick();
        return next(from);
    }

    @Test
    public void menuLeadsToProductNutritionAndAllergens() throws Exception {
        Application app = Jobs.app();
        // The splash screen fetches the nutrition table at start.
        NutritionalDataInteractor nutrition = new NutritionalDataInteractor(new BusRegistry(), Jobs.api(app));
        nutrition.requestRemoteFetch();
        nutrition.onRun();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup().get();
        // If more than one fragment matches, the last one is kept. If none matches, tab stays
        // null.
        Fragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainProductsFragment) {
                tab = f;
            }
        }
        RecyclerView categories = tab.getView().findViewById(R.id.item_list);
        List<String> top = names("categories", "parentId", -1);
        // Waits until one row is bound for each top category before comparing their order.
        Jobs.await(() -> categories.getChildCount() == top.size());
        assertEquals(top, texts(categories, R.id.list_item_title));

        // A top category lists its promotion first, then its subcategories.
        Activity sub = tapRow(home, categories, "Hamburguesas");
        RecyclerView subList = sub.findViewById(R.id.item_list);
        // Only the first promotion of category 10 is expected. subList returns a view of the
        // ArrayList, so addAll appends the subcategories through it after that promotion.
        List<String> rows = names("promotions", "categoryId", 10).subList(0, 1);
        rows.addAll(names("categories", "parentId", 10));
        Jobs.await(() -> subList.getChildCount() == rows.size());
        assertEquals(rows, texts(subList, R.id.list_item_title));
        assertEquals("Hamburguesas", ((TextView) sub.findViewById(R.id.toolbar_title)).getText().toString());

        // The promotion row opens its page over the list.
        subList.getChildAt(0).findViewById(R.id.item_container).performClick();
        // Runs the pending main-loop work so the promotion page is attached before its WebView is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView promo = sub.findViewById(R.id.products_root_frame).findViewById(R.id.webview);
        // The stand-in serves the images its data names.
        assertEquals(catalogue.getAsJsonArray("promotions").get(0).getAsJsonObject().get("imageUrl").getAsString()
                .replace("https://images.example/", System.getProperty("app.backend.url") + "/images/"), shadowOf(promo).getLastLoadedUrl());

        // The expected list is built from category 11, so the row titled "Pollo" must be category
        // 11.
        Activity products = tapRow(sub, subList, "Pollo");
        RecyclerView productList = products.findViewById(R.id.item_list);
        Jobs.await(() -> productList.getChildCount() > 0);
        assertEquals(names("products", "categoryId", 11), texts(productList, R.id.list_item_title));

        // The third product in the file. Its name, nutrition.kcal and allergens drive the rest of
        // the test.
        JsonObject product = catalogue.getAsJsonArray("products").get(2).getAsJsonObject();
        Activity detail = tapRow(products, productList, product.get("name").getAsString());
        assertEquals(product.get("name").getAsString(), ((TextView) detail.findViewById(R.id.product_name)).getText().toString());
        assertEquals("Pollo", ((TextView) detail.findViewById(R.id.toolbar_title_text)).getText().toString());
        View nutritionButton = detail.findViewById(R.id.product_nutritional_button);
        // The nutrition button becomes visible only later, so the test waits for it before
        // clicking.
        Jobs.await(() -> nutritionButton.getVisibility() == View.VISIBLE);

        nutritionButton.performClick();
        ViewGroup table = next(detail).findViewById(R.id.nutritional_detail_table);
        // Row 1 holds the calories: the product column shows the product's kcal.
        assertEquals(product.getAsJsonObject("nutrition").get("kcal").getAsInt() + " kcal",
                ((TextView) table.getChildAt(1).findViewById(R.id.colum3)).getText().toString());

        detail.findViewById(R.id.product_alergic_button).performClick();
        ViewGroup allergens = next(detail).findViewById(R.id.nutritional_detail_allergens_table);
        // The expected names follow the product's allergen ids in order, each looked up in
        // allergens.json. An id with no match adds nothing.
        List<String> expected = new ArrayList<>();
        for (JsonElement id : product.getAsJsonArray("allergens")) {
            for (JsonElement a : Jobs.data("allergens.json").getAsJsonArray()) {
                if (a.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    expected.add(a.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        Jobs.await(() -> allergens.getChildCount() > 0);
        // Two per row.
        List<String> shown = new ArrayList<>();
        // Reads both slots of every row and skips any slot that is not visible.
        for (int i = 0; i < allergens.getChildCount(); i++) {
            for (int id : new int[] {R.id.allergen_row_1, R.id.allergen_row_2}) {
                TextView name = allergens.getChildAt(i).findViewById(id);
                if (name.getVisibility() == View.VISIBLE) {
                    shown.add(name.getText().toString());
                }
            }
        }
        assertEquals(expected, shown);
    }
}
