/*
 * Loads the allergen list either from the API or from the local database and posts it as an
 * AllergensEvent. enableRemoteFetch picks the network path for the next run; a successful download
 * replaces the stored allergens, so later local runs see it. finishJob switches the instance back
 * to local reads.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistAllergen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import unnamed.AllergenConverter;
import unnamed.AllergenMapper;
import unnamed.AllergensEvent;
import unnamed.BusRegistry;
import unnamed.ObjectResponse;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class AllergenDataInteractor extends BusInteractor {

    /**
     * One-shot switch: set by enableRemoteFetch, cleared by finishJob.
     */
    private boolean mFetchFromRemote;

    private Context mContext;
    private Mo2oApiService mApiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadAllergens();
    }

    public AllergenDataInteractor(Context context, BusRegistry busRegistry,
                                  Mo2oApiService service) {
        super(busRegistry);
        mApiService = service;
        mContext = context;
    }

    public void enableRemoteFetch() {
        mFetchFromRemote = true;
    }

    /**
     * Every path returns an event. On an HTTP error or an IOException the list stays empty, and
     * the database is left unchanged.
     */
    protected AllergensEvent loadAllergens() {

        List allergens = new ArrayList<>();

        if (mFetchFromRemote) {

            try {

                Response<ObjectResponse> response =
                        mApiService.getAllergenics(new Object()).execute();

                if (response.isSuccessful()) {

                    allergens = AllergenMapper.toAllergens(response.body());
                    // Clears the stored allergens before writing, so the table mirrors the latest
                    // download rather than accumulating rows.
                    PersistAllergen.clear();
                    PersistAllergen.storeToDatabase(AllergenConverter.toPersistAllergens(allergens));
                } else {
                    handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
                }
            } catch (IOException error) {
                return new AllergensEvent(allergens);
            }
        } else {
            allergens = AllergenConverter.toAllergenDataList(
                    PersistAllergen.retrieveFromDatabase());
        }

        return new AllergensEvent(allergens);
    }

    /**
     * Resets to local reads, so a new network fetch needs enableRemoteFetch again.
     */
    @Override
    public void finishJob() {
        mFetchFromRemote = false;
    }
}
