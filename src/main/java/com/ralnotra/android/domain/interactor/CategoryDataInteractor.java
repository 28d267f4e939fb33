/*
 * Produces a CategoryEvent in one of three ways: a single stored category by id, a full download
 * that rewrites the local catalogue, or the stored list. A category id above -1 takes priority
 * over the fetch flag. A download clears stored categories, products and promoted items before
 * storing the new categories. finishJob drops the id filter, so later runs return the full list
 * unless setCategoryId is called again.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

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
import unnamed.CategoryEvent;
import unnamed.PersistCategoryConverter;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;
import unnamed.SettingsResponse;

public class CategoryDataInteractor extends BusInteractor {

    private boolean mFetchFromRemote;
    /**
     * -1 means no single-category filter; any value from 0 upward selects the lookup by id.
     */
    private int mCategoryID = -1;

    private Context mContext;
    private Mo2oApiService mApiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadCategories();
    }

    public CategoryDataInteractor(Context context, BusRegistry busRegistry, Mo2oApiService service) {
        super(busRegistry);
        mApiService = service;
        mContext = context;
    }

    public void setFetchFromRemote(boolean fetchFromRemote) {
        mFetchFromRemote = fetchFromRemote;
    }

    public void clearCategoryFilter() {
        resetCategoryId();
    }

    /**
     * After this call, loadCategories returns only the category with this id, whatever the fetch
     * flag says.
     */
    public void setCategoryId(int categoryID) {
        resetCategoryId();
        mCategoryID = categoryID;
    }

    protected CategoryEvent loadCategories() {

        CategoryEvent event = new CategoryEvent();

        // A set id wins over mFetchFromRemote. The event carries the id as its index even when no
        // stored category matches, in which case no category is set.
        if (mCategoryID > -1) {

            PersistCategory persistCategory =
                    PersistCategory.retrieveCategoryByID(mCategoryID);
            event.setIndex(mCategoryID);
            if (persistCategory != null) {
                event.setCategory(
                        PersistCategoryConverter.toCategoryData(persistCategory));
            }
        } else {

            if (mFetchFromRemote) {

                // Raises the priority of the thread running the job before the blocking download.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                try {

                    Response<SettingsResponse> response = mApiService.getProducts(new Object()).
                            execute();

                    if (response.isSuccessful()) {

                        List<CategoryData> categories = CategoryConverter.toCategories(response.body());
                        // Stored products and promoted items are cleared along with categories,
                        // although only categories are stored afterwards.
                        PersistCategory.clear();
                        PersistProduct.clear();
                        PersistPromoted.clear();
                        PersistCategory.storeToDatabase(PersistCategoryConverter.toPersistCategories(categories));
                        event.setCategories(categories);
                    } else {
                        // On an HTTP error the event goes out with neither categories nor the
                        // expanded flag set.
                        handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
                    }
                } catch (IOException error) {
                    // A network failure is marked by setting expanded, the same flag set when the
                    // local store is empty.
                    event.setExpanded(true);
                }
            } else {

                List<PersistCategory> categories = PersistCategory.retrieveCategoriesFromDatabase();

                if (categories != null && !categories.isEmpty()) {
                    event.setCategories(PersistCategoryConverter.toCategoryDataList(categories));
                } else {
                    event.setExpanded(true);
                }
            }

            // Always -1 here, since this branch runs only when no id filter is set.
            event.setIndex(mCategoryID);
        }

        return event;
    }

    @Override
    public void finishJob() {
        resetCategoryId();
    }

    private void resetCategoryId() {
        mCategoryID = -1;
    }
}
