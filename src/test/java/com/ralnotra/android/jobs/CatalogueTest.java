/*
 * Each test builds its own interactor or scheduler on the test application, the api from Jobs.api
 * and a fresh BusRegistry, and reads what was posted through events.of(type), where get(n) is the
 * nth result of that type in the test. The product test derives its expected ids from
 * products.json rather than fixed numbers, then compares a remote run filtered by one leaf
 * category with a local run over the stored tables. The restaurant test compares a remote run with
 * the local run that follows it, and the cache test drives one entry with two instants seven hours
 * apart.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.ProductData;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.domain.persistence.PersistCategory;
import com.ralnotra.android.modules.DataModule;
import com.ralnotra.android.modules.PreferencesModule;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.BusRegistry;
import unnamed.CacheScheduler;
import unnamed.ProductResult;
import unnamed.RestaurantListResult;

/** The catalogue fetched into the local tables and read back from them, and when it is fetched again. */
@RunWith(Jobs.Runner.class)
public class CatalogueTest {

    private Application app;
    private Mo2oApiService api;
    private BusRegistry bus;
    private Jobs.Events events;

    /**
     * Runs before each test, so every test starts with an empty recorder and the get(0) and get(1)
     * indexes count only its own results.
     */
    @Before
    public void setUp() {
        app = Jobs.app();
        api = Jobs.api(app);
        bus = new BusRegistry();
        events = new Jobs.Events(bus);
    }

    /**
     * Collecting into a TreeSet makes the comparison ignore order and duplicates, e.g. ids 5, 3, 5
     * become {3, 5}.
     */
    private static Set<Integer> ids(Iterable<ProductData> products) {
        Set<Integer> ids = new TreeSet<>();
        for (ProductData p : products) {
            ids.add(p.getId());
        }
        return ids;
    }

    @Test
    public void leafCategoryProductsAreStoredAndReadBackByGroup() {
        JsonObject catalogue = Jobs.data("products.json").getAsJsonObject();
        // Every category id named as some category's parentId; a category not in this set is a
        // leaf. A missing or JSON-null parentId adds nothing.
        Set<Integer> parents = new TreeSet<>();
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            JsonElement parent = e.getAsJsonObject().get("parentId");
            if (parent != null && !parent.isJsonNull()) {
                parents.add(parent.getAsInt());
            }
        }
        // Only products of leaf categories are stored (PersistCategory.innerStoreToDatabase).
        int group = -1;
        // group becomes the first leaf category met in product order, and -1 means none found yet.
        // For leaf categories 12, 12, 14 in that order, group is 12, expectedInGroup holds the
        // first two ids and expectedAll all three.
        Set<Integer> expectedInGroup = new TreeSet<>();
        Set<Integer> expectedAll = new TreeSet<>();
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            int category = p.get("categoryId").getAsInt();
            if (!parents.contains(category)) {
                group = group < 0 ? category : group;
                expectedAll.add(p.get("id").getAsInt());
                if (category == group) {
                    expectedInGroup.add(p.get("id").getAsInt());
                }
            }
        }
        // Needs at least two leaf categories in the fixture; with only one, the filtered and the
        // unfiltered run would expect the same set and prove nothing.
        assertTrue(expectedAll.size() > expectedInGroup.size());

        // The remote run with the group id set must post only that group's products as the first
        // ProductResult.
        ProductDataInteractor interactor = new ProductDataInteractor(app, bus, api);
        interactor.setFetchFromRemote(true);
        interactor.setGroupId(group);
        interactor.onRun();
        assertEquals(expectedInGroup, ids(events.of(ProductResult.class).get(0).getProducts()));

        // The group id is still set here, yet the local run is expected to return every stored
        // leaf product.
        interactor.setFetchFromRemote(false);
        interactor.onRun();
        assertEquals(expectedAll, ids(events.of(ProductResult.class).get(1).getProducts()));
        assertFalse(PersistCategory.retrieveCategoriesFromDatabase().isEmpty());
    }

    @Test
    public void restaurantsAreStoredAndReadBack() {
        // Built on the standard Retrofit from DataModule, with the last two arguments left null.
        RestaurantDataInteractor interactor = new RestaurantDataInteractor(
                new DataModule().provideStandardRetrofit(app), bus, api, null, null);
        interactor.enableRemoteFetch();
        interactor.onRun();
        // finishJob turns the remote fetch off: this run reads the table.
        interactor.onRun();

        // The remote ids must match the restaurants.json entry count, so no restaurant is dropped
        // and no id repeats, and the local read must return the same ids.
        Set<Integer> remote = new TreeSet<>();
        Set<Integer> local = new TreeSet<>();
        for (RestaurantData r : events.of(RestaurantListResult.class).get(0).getData()) {
            remote.add(r.getRestaurantId());
        }
        for (RestaurantData r : events.of(RestaurantListResult.class).get(1).getData()) {
            local.add(r.getRestaurantId());
        }
        assertEquals(Jobs.data("restaurants.json").getAsJsonArray().size(), remote.size());
        assertEquals(remote, local);
    }

    @Test
    public void refreshedEntryWaitsForItsInterval() {
        // The scheduler loads its state from the cache preference in the app's shared preferences
        // before any entry is queried.
        PreferencesModule module = new PreferencesModule();
        CacheScheduler cache = new CacheScheduler(app);
        cache.load(module.provideCachePreference(module.provideSharedPreferences(app)));
        Calendar now = Calendar.getInstance();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR, 7);

        // A fresh entry is due at once; after setEntryRefresh marks it refreshed it is not due
        // now, but is due again seven hours later.
        assertTrue(cache.refreshEntry(1, now));
        cache.setEntryRefresh(1, true);
        assertFalse(cache.refreshEntry(1, now));
        assertTrue(cache.refreshEntry(1, later));
        // The expired entry was made anew, not due until flagged again.
        assertTrue(cache.refreshEntry(1, now));
    }
}
