/*
 * Fetches a contingency-plan offer list and returns it as a PlanMcNificoOffersResult from run().
 * fetchMcNificoOffer applies the device id through a RequestHeaderSetter, executes the
 * getDailyOffer call synchronously, and converts the payload with
 * OfferConverter.toPlanMcNificoOffers. For a 2xx reply with a body, code 100 gives the offers with
 * success true, and any other code gives no offers with success false and that code. For a non-2xx
 * reply or a missing body, the response goes to handleErrorResponse and the method returns null.
 * An IOException gives success false with code 0.
 */
package com.ralnotra.android.domain.interactor.planmcnifico;

import android.content.Context;

import com.ralnotra.android.data.Mo2oContingencyPlan;
import com.ralnotra.android.data.PlanMcNificoOfferData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.ConfigPreference;
import unnamed.DeviceIdProvider;
import unnamed.OfferConverter;
import unnamed.OffersResponse;
import unnamed.RetrofitFactory;
import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.PlanMcNificoOffersResult;
import unnamed.RequestHeaderSetter;

public class ContingencyPlanMcNificoOfferDetailInteractor extends BusInteractor {

    private Mo2oContingencyPlan mApiService;
    private Context mContext;
    private ConfigPreference mConfigPreference;

    public ContingencyPlanMcNificoOfferDetailInteractor(Context context, BusRegistry busRegistry,
            Mo2oContingencyPlan apiService, ConfigPreference configPreference) {
        super(busRegistry);
        mApiService = apiService;
        mContext = context;
        mConfigPreference = configPreference;
    }

    @Override public ResultEvent run() throws Throwable {
        return fetchMcNificoOffer();
    }

    protected PlanMcNificoOffersResult fetchMcNificoOffer() {

        // Stays null unless one of the result branches below or the IOException handler assigns
        // it.
        PlanMcNificoOffersResult result = null;

        try {
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(mContext);
            RequestHeaderSetter requestHeaderSetter = new RequestHeaderSetter();
            requestHeaderSetter.apply(deviceIdProvider.getDeviceId());

            // The same getDailyOffer endpoint feeds this flow; only the conversion below differs,
            // producing PlanMcNificoOfferData items.
            Response<OffersResponse> response = mApiService.getDailyOffer().execute();
            OffersResponse contingencyPlanOfferResponse = response.body();
            
            // For a non-2xx reply, Retrofit's body() is null, so a usable offer code is read only
            // when both checks pass.
            if (response.isSuccessful() && contingencyPlanOfferResponse != null) {

                // 100 is the status code of a valid offer response
                if (contingencyPlanOfferResponse.getCode() == 100) {
                    List<PlanMcNificoOfferData> crazyPlanMcNificoOfferDataList = OfferConverter
                            .toPlanMcNificoOffers(contingencyPlanOfferResponse.getResponse());
                    result = new PlanMcNificoOffersResult(crazyPlanMcNificoOfferDataList, true,
                            contingencyPlanOfferResponse.getCode());
                } else {
                    result = new PlanMcNificoOffersResult(null, false,
                            contingencyPlanOfferResponse.getCode());
                }

            } else {
                // handleErrorResponse gets the response and the web-service Retrofit instance, and
                // nothing is assigned to result, so null is returned.
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            }
        } catch (IOException e) {
            // Code 0 marks a network failure, because no server code was read.
            result = new PlanMcNificoOffersResult(null, false, 0);
        }

        return result;
    }
}
