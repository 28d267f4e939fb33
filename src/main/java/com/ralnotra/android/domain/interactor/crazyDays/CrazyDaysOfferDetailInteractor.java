/*
 * Fetches the daily offers for this device with a blocking Retrofit call and turns the reply into
 * a CrazyDaysOffersResult. buildResult delegates to loadDailyOffer, which reads the device id,
 * posts it, and then branches first on the HTTP status and then on the code inside the body. Only
 * a successful reply whose body code is 100 yields converted offers. Every other outcome carries a
 * null list, false, and a code chosen by the branch, or no result at all.
 */
package com.ralnotra.android.domain.interactor.crazyDays;

import android.content.Context;

import com.ralnotra.android.data.CrazyDaysOfferData;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.BusRegistry;
import unnamed.CrazyDaysOffersResult;
import unnamed.DeviceIdBody;
import unnamed.DeviceIdProvider;
import unnamed.OfferConverter;
import unnamed.OffersResponse;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class CrazyDaysOfferDetailInteractor extends BusInteractor {
    private Mo2oApiService mApiService;
    private Context mContext;

    public CrazyDaysOfferDetailInteractor(Context context, BusRegistry bus, Retrofit retrofit) {
        super(bus);
        // The API proxy used by loadDailyOffer is built here from the passed Retrofit instance.
        mApiService = retrofit.create(Mo2oApiService.class);
        mContext = context;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadDailyOffer();
    }

    protected CrazyDaysOffersResult loadDailyOffer() {
        CrazyDaysOffersResult dailyOffersResult = null;
        try {
            OffersResponse dailyOffersResponse;
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(mContext);
            DeviceIdBody deviceIdBody = new DeviceIdBody();
            deviceIdBody.setDeviceId(deviceIdProvider.getDeviceId());
            Response<OffersResponse> response = null;
            // execute() blocks the calling thread until the reply arrives, so network failures
            // surface as the exceptions caught below.
            response = mApiService.getDailyOffer(deviceIdBody).execute();
            dailyOffersResponse = response.body();
            if (response.isSuccessful()) {
                // Body code 100 is the only value mapped to success; any other code, for example
                // 7, is passed through unchanged with a null list.
                if (dailyOffersResponse.getCode() == 100) {
                    List<CrazyDaysOfferData> dailyOffers = OfferConverter.toCrazyDaysOffers(dailyOffersResponse.getResponse());
                    return new CrazyDaysOffersResult(dailyOffers, true, dailyOffersResponse.getCode());
                } else {
                    return new CrazyDaysOffersResult(null, false, dailyOffersResponse.getCode());
                }
            } else {
                // A 403 is reported with code 1000, the same code used below for timeouts and
                // refused connections.
                if (response.code() == 403) {
                    return new CrazyDaysOffersResult(null, false, 1000);
                } else {
                    // Other HTTP errors are handed to the inherited handleErrorResponse, and the
                    // method then falls through to return null.
                    handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
                }
            }
        } catch (SocketTimeoutException | ConnectException T) {
            dailyOffersResult = new CrazyDaysOffersResult(null, false, 1000);
        } catch (IOException e) {
            // Any other I/O failure yields code 0.
            dailyOffersResult = new CrazyDaysOffersResult(null, false, 0);
        }
        return dailyOffersResult;
    }
}
