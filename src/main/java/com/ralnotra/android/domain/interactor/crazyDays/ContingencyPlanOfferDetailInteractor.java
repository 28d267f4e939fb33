/*
 * Fetches the daily offer list from the contingency-plan API and returns it as a
 * CrazyDaysOffersResult from run(). fetchDailyOffer first applies the device id through a
 * RequestHeaderSetter, then executes getDailyOffer synchronously. For a 2xx reply with a body,
 * code 100 gives converted offers with success true, and any other code gives no offers with
 * success false and that code. For a non-2xx reply or a missing body, the response goes to
 * handleErrorResponse and the method returns null. An IOException gives success false with code 0.
 */
package com.ralnotra.android.domain.interactor.crazyDays;

import android.content.Context;

import com.ralnotra.android.data.CrazyDaysOfferData;
import com.ralnotra.android.data.Mo2oContingencyPlan;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.ConfigPreference;
import unnamed.DeviceIdProvider;
import unnamed.OfferConverter;
import unnamed.OffersResponse;
import unnamed.CrazyDaysOffersResult;
import unnamed.RetrofitFactory;
import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.RequestHeaderSetter;

public class ContingencyPlanOfferDetailInteractor extends BusInteractor {

    private Mo2oContingencyPlan mApiService;
    private Context mContext;
    private ConfigPreference mConfigPreference;

    public ContingencyPlanOfferDetailInteractor(Context context, BusRegistry busRegistry,
            Mo2oContingencyPlan apiService, ConfigPreference configPreference) {
        super(busRegistry);
        mApiService = apiService;
        mContext = context;
        mConfigPreference = configPreference;
    }

    @Override public ResultEvent run() throws Throwable {
        return fetchDailyOffer();
    }

    protected CrazyDaysOffersResult fetchDailyOffer() {

        CrazyDaysOffersResult result = null;

        try {
            // The device id is obtained and applied before the call below is executed.
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(mContext);
            RequestHeaderSetter requestHeaderSetter = new RequestHeaderSetter();
            requestHeaderSetter.apply(deviceIdProvider.getDeviceId());

            // execute() is Retrofit's blocking call, so this method waits for the whole network
            // round trip on the calling thread.
            Response<OffersResponse> response = mApiService.getDailyOffer().execute();
            OffersResponse contingencyPlanOfferResponse = response.body();

            // Retrofit's body() is null for a non-2xx reply, so both checks are needed to reach
            // the offer-code branch only with a usable body.
            if (response.isSuccessful() && contingencyPlanOfferResponse != null) {

                // 100 is the status code of a valid offer response
                if (contingencyPlanOfferResponse.getCode() == 100) {
                    List<CrazyDaysOfferData> crazyDaysOfferDataList = OfferConverter
                            .toCrazyDaysOffers(contingencyPlanOfferResponse.getResponse());
                    result = new CrazyDaysOffersResult(crazyDaysOfferDataList, true,
                            contingencyPlanOfferResponse.getCode());
                } else {
                    result = new CrazyDaysOffersResult(null, false,
                            contingencyPlanOfferResponse.getCode());
                }

            } else {
                // No result is built on this path, so result is still null when it is returned.
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            }
        } catch (IOException e) {
            // Code 0 stands for a network failure, because no server code was read.
            result = new CrazyDaysOffersResult(null, false, 0);
        }

        return result;
    }
}
