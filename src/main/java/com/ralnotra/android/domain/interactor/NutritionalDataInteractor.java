/*
 * Serves nutritional data in one of three modes chosen before a run. It can refresh the local
 * table from the remote service, look up one product's data by id, or build a map of all stored
 * data keyed by product id. requestRemoteFetch and setProductId reset every mode before setting
 * their own, so only one is active, and finishJob resets them again after a run. A run with no
 * mode set throws IllegalStateException.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistNutritional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CartResponse;
import unnamed.ResultEvent;
import unnamed.NutritionalResult;
import unnamed.NutritionalConverter;
import unnamed.NutritionalMapper;
import unnamed.BusRegistry;

public class NutritionalDataInteractor extends BusInteractor {

    private boolean mFetchFromRemote;
    private boolean mFetchIndexedData;
    /**
     * -1 means no product; only positive ids select the single-product lookup.
     */
    private int mProductID = -1;

    private Mo2oApiService mApiService;

    public NutritionalDataInteractor(final BusRegistry bus, final Mo2oApiService apiService) {
        super(bus);
        mApiService = apiService;
    }

    public void requestRemoteFetch() {
        resetState();
        mFetchFromRemote = true;
    }

    /**
     * Shares the instance lock with fetchNutritionalData, so setting an id waits for a running
     * fetch to finish.
     */
    public synchronized void setProductId(final int pid) {
        resetState();
        mProductID = pid;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchNutritionalData();
    }

    protected synchronized NutritionalResult fetchNutritionalData() {
        retrofit2.Response<CartResponse> response;
        NutritionalData nutritionalData = null;
        Map<Integer, NutritionalData> nutritionalDataMap = null;
        NutritionalResult result;
        if (mFetchFromRemote) {
            try {
                response = mApiService.getNutritionals(new Object()).execute();
                final CartResponse rsp = response.body();
                final ArrayList<NutritionalData> list = NutritionalConverter.toNutritionals(rsp);
                // The table is cleared and refilled from the converted response; this mode's
                // result carries neither a single item nor a map, only the stored side effect.
                PersistNutritional.clear();
                PersistNutritional.storeToDatabase(NutritionalMapper.toPersistList(list));
            } catch (IOException e) {
                // On I/O failure the table has not been cleared yet, so the stored data stays
                // intact and the result holds null.
                return new NutritionalResult(null);
            }
        } else if (mProductID > 0) {
            final PersistNutritional persist = PersistNutritional.retrieveFromDatabaseByProduct(mProductID);
            // A product absent from the table yields null data instead of an error.
            nutritionalData = (persist != null) ? NutritionalMapper.toData(persist) : null;
        } else if (mFetchIndexedData) {
            final List<NutritionalData> list = NutritionalMapper.toDataList(PersistNutritional.retrieveFromDatabase());
            nutritionalDataMap = new HashMap<>();
            for (final NutritionalData incomingData : list) {
                // Duplicate pids keep the last entry in list order.
                nutritionalDataMap.put(incomingData.getPid(), incomingData);
            }
        } else {
            throw new IllegalStateException("NutritionalDataInteractor not configured");
        }
        result = new NutritionalResult(nutritionalData);
        result.setNutritionMap(nutritionalDataMap);
        return result;
    }

    @Override
    public void finishJob() {
        resetState();
    }

    private void resetState() {
        mFetchIndexedData = false;
        mFetchFromRemote = false;
        mProductID = -1;
    }

}
