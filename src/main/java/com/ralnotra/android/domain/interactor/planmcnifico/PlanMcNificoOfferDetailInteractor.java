/*
 * Loads the plan offers for this device with a blocking call to getDailyOffer and converts them
 * with OfferConverter.toPlanMcNificoOffers into a PlanMcNificoOffersResult. buildResult runs
 * loadPlanOffers, which posts the device id and branches on the HTTP status and then on the body
 * code. HTTP errors return a result directly: 403 maps to 1000 and anything else to 0. A generic
 * I/O failure calls the inherited postFailure and leaves the returned result null.
 */
package com.ralnotra.android.domain.interactor.planmcnifico;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.BusRegistry;
import unnamed.DeviceIdBody;
import unnamed.DeviceIdProvider;
import unnamed.OfferConverter;
import unnamed.OffersResponse;
import unnamed.PlanMcNificoOffersResult;
import unnamed.ResultEvent;

public class PlanMcNificoOfferDetailInteractor extends BusInteractor {
    private Mo2oApiService mApiService;
    private Context mContext;

    public PlanMcNificoOfferDetailInteractor(Context context, BusRegistry bus, Retrofit retrofit) {
        super(bus);
        mApiService = retrofit.create(Mo2oApiService.class);
        mContext = context;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadPlanOffers();
    }

    protected PlanMcNificoOffersResult loadPlanOffers() {
        PlanMcNificoOffersResult dailyOffersResult = null;
        try {
            OffersResponse dailyOffersResponse;
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(mContext);
            DeviceIdBody deviceIdBody = new DeviceIdBody();
            // The device id comes from DeviceIdProvider on each call, so a new request body is
            // built every time the offers are loaded.
            deviceIdBody.setDeviceId(deviceIdProvider.getDeviceId());
            Response<OffersResponse> response = null;
            response = mApiService.getDailyOffer(deviceIdBody).execute();
            dailyOffersResponse = response.body();
            if (response.isSuccessful()) {
                // Only body code 100 produces converted offers; any other body code is returned as
                // is, with a null list and false.
                if (dailyOffersResponse.getCode() == 100) {
                    List<PlanMcNificoOfferData> dailyOffers = OfferConverter.toPlanMcNificoOffers(dailyOffersResponse.getResponse());
                    return new PlanMcNificoOffersResult(dailyOffers, true, dailyOffersResponse.getCode());
                } else {
                    return new PlanMcNificoOffersResult(null, false, dailyOffersResponse.getCode());
                }
            } else {
                // A 403 shares code 1000 with the timeout and connection branch below.
                if (response.code() == 403) {
                    return new PlanMcNificoOffersResult(null, false, 1000);
                } else {
                    // Every other HTTP error, for example 404 or 500, becomes code 0 without
                    // further handling.
                    return new PlanMcNificoOffersResult(null, false, 0);
                }
            }
        } catch (SocketTimeoutException | ConnectException T) {
            dailyOffersResult = new PlanMcNificoOffersResult(null, false, 1000);
        } catch (IOException e) {
            // After postFailure runs, dailyOffersResult is still null, and that null is what the
            // method returns.
            postFailure();
        }
        return dailyOffersResult;
    }
}
