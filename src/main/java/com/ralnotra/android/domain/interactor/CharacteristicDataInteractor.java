/*
 * Loads restaurant characteristics either from the API or from the local database and posts them
 * as a CharacteristicsEvent. enableRemoteFetch and setRestaurantId each reset both filters first,
 * so only the latest call takes effect. A download replaces the stored characteristics. An empty
 * outcome on any path yields the two-argument event with false.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.CharacteristicData;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCharacteristic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.PersistCharacteristicConverter;
import unnamed.CharacteristicMapper;
import unnamed.CharacteristicsEvent;
import unnamed.DetailResponse;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class CharacteristicDataInteractor extends BusInteractor {

    private boolean mFetchFromRemote;
    /**
     * Starts at 0 and is set to -1 by resetFilters. Only values above 0 restrict the local query
     * to one restaurant.
     */
    private int mRestaurantID;

    private Context context;
    private Mo2oApiService mApiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadCharacteristics();
    }

    public CharacteristicDataInteractor(Context context, BusRegistry busRegistry,
                                        Mo2oApiService service) {
        super(busRegistry);
        mApiService = service;
        this.context = context;
    }

    /**
     * Resetting first drops any restaurant id, since the remote path ignores it.
     */
    public void enableRemoteFetch() {
        resetFilters();
        mFetchFromRemote = true;
    }

    /**
     * Also turns off the remote flag, so the next run reads from the database filtered by this id
     * when it is positive.
     */
    public void setRestaurantId(int id) {
        resetFilters();
        mRestaurantID = id;
    }

    protected CharacteristicsEvent loadCharacteristics() {

        List<CharacteristicData> characteristics = new ArrayList<>();

        if (mFetchFromRemote) {

            try {

                Response<DetailResponse> response =
                        mApiService.getRestaurantServices(new Object()).execute();

                if (response.isSuccessful()) {

                    characteristics = CharacteristicMapper.toCharacteristics(response.body());
                    // Clears the stored characteristics before writing the downloaded ones, so the
                    // table holds only the latest set.
                    PersistCharacteristic.clear();
                    PersistCharacteristic.storeToDatabase(PersistCharacteristicConverter.toPersistCharacteristics(characteristics));
                } else {
                    handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
                }
            } catch (IOException error) {
                // Network failure gives the same empty, false event as an empty result below.
                return new CharacteristicsEvent(new ArrayList<>(), false);
            }
        } else {

            List<PersistCharacteristic> persistCharacteristics;
            if (mRestaurantID > 0) {

                persistCharacteristics =
                        PersistCharacteristic.retrieveFromDatabaseByRestaurantID(mRestaurantID);
            } else {
                persistCharacteristics = PersistCharacteristic.retrieveFromDatabase();
            }

            characteristics =
                    PersistCharacteristicConverter.toCharacteristicDataList(persistCharacteristics);
        }

        // Empty lists, including the HTTP-error case where nothing was assigned, get the event
        // built with false. Non-empty lists use the one-argument constructor.
        if (!characteristics.isEmpty()) {
            return new CharacteristicsEvent(characteristics);
        } else {
            return new CharacteristicsEvent(new ArrayList<>(), false);
        }
    }

    @Override
    public void finishJob() {
        mFetchFromRemote = false;
    }

    private void resetFilters() {
        mFetchFromRemote = false;
        mRestaurantID = -1;
    }
}
