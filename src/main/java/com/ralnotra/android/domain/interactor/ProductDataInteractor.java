/*
 * Loads product and category data from the remote API or from the local database and returns it as
 * a ProductResult. The caller sets up a run with setFetchFromRemote, setProductId or setGroupId.
 * Each of these setters first clears both IDs, so only the last ID set survives. buildResult then
 * runs loadProducts, and finishJob clears the IDs again. A remote run replaces the stored
 * categories, products and promoted items, then answers with the fetched categories and the stored
 * products of the selected group. A local run returns one product, one group, or everything,
 * depending on which ID is set.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;
import android.util.Log;

import com.ralnotra.android.data.CategoryData;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCategory;
import com.ralnotra.android.domain.persistence.PersistProduct;
import com.ralnotra.android.domain.persistence.PersistPromoted;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.CategoryConverter;
import unnamed.PersistCategoryConverter;
import unnamed.ProductMapper;
import unnamed.ProductResult;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;
import unnamed.SettingsResponse;

/**
 * Interactor to load product and category data
 */
public class ProductDataInteractor extends BusInteractor {
    /**
     * Read only by loadProducts. finishJob does not clear it, so it keeps its value for later
     * runs.
     */
    private boolean mFetchFromRemote;
    private Context mContext;
    /**
     * -1 means no selection; loadProducts treats any value above -1 as set.
     */
    private int mProductID = -1;
    private int mGroupID = -1;
    private Mo2oApiService mApiService;

    public ProductDataInteractor(Context context, BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        mApiService = apiService;
        mContext = context;
    }

    /**
     * Both IDs are cleared before the flag is set. Call this before setProductId or setGroupId,
     * because calling it afterwards discards the ID.
     */
    public void setFetchFromRemote(boolean fetchFromRemote) {
        resetSelection();
        mFetchFromRemote = fetchFromRemote;
    }

    public void setProductId(int productID) {
        resetSelection();
        mProductID = productID;
    }

    public void setGroupId(int groupID) {
        resetSelection();
        mGroupID = groupID;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadProducts();
    }

    protected ProductResult loadProducts() {
        ProductResult result = new ProductResult();
        Log.e(ProductDataInteractor.class.getSimpleName(), mFetchFromRemote ? "fetchFromRemote " : "fetchFromLocal");
        if (mFetchFromRemote) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            try {
                Response<SettingsResponse> response = mApiService.getProducts(new Object()).execute();
                if (response.isSuccessful()) {
                    List<CategoryData> categories = CategoryConverter.toCategories(response.body());
                    // The three stores are cleared only after a successful response, so an HTTP
                    // error leaves the stored data untouched.
                    PersistCategory.clear();
                    PersistProduct.clear();
                    PersistPromoted.clear();
                    PersistCategory.storeToDatabase(PersistCategoryConverter.toPersistCategories(categories));
                    result.setCategories(categories);
                    // Products are read back after the store and filtered by mGroupID. That value
                    // is -1 unless setGroupId was called after setFetchFromRemote.
                    result.setProducts(ProductMapper.toDataList(PersistProduct.retrieveFromDatabaseByGroup(mGroupID)));
                }
                else {
                    // handleErrorResponse belongs to the base class. If it returns normally, the
                    // method returns the result with nothing set.
                    handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
                }
            } catch (IOException e) {
                // network failure: return the result as it is
            }
        } else {
            // Every setter clears both IDs, so at most one of them is above -1 here. If neither is
            // set, all products and all categories are loaded.
            if (mProductID > -1) {
                result.setProduct(ProductMapper.toData(PersistProduct.retrieveFromDatabaseByID(mProductID)));
            } else if (mGroupID > -1) {
                result.setProducts(ProductMapper.toDataList(PersistProduct.retrieveFromDatabaseByGroup(mGroupID)));
            } else {
                Log.d("DEBUG", "Send ProductEvent");
                result.setProducts(ProductMapper.toDataList(PersistProduct.retrieveFromDatabase()));
                result.setCategories(PersistCategoryConverter.toCategoryDataList(PersistCategory.retrieveCategoriesFromDatabase()));
            }
        }
        return result;
    }

    @Override
    public void finishJob() {
        // Clears the IDs so the next run has no selection unless a setter is called again.
        resetSelection();
    }

    private void resetSelection() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        mGroupID = -1;
        mProductID = -1;
    }
}
