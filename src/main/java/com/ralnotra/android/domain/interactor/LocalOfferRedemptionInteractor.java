/*
 * Redeems an offer by sending its exchange id to the remote service and reports the outcome as an
 * OfferResult. setOfferDataExchangeId must be called before each run. finishJob clears the id, and
 * a run without one returns an unsuccessful result without any network call. A successful HTTP
 * response counts as a redemption only when the body code is 100.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.OfferData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import unnamed.OfferExchangeRequest;
import unnamed.BaseResponse;
import unnamed.ResultEvent;
import unnamed.OfferResult;
import unnamed.BusRegistry;
import unnamed.RetrofitFactory;

public class LocalOfferRedemptionInteractor extends BusInteractor {

    /* Dependencies */
    private Mo2oApiService mApiService;
    private Context mContext;
    /* End of Dependencies */

    private String mOfferDataExchangeId;

    public LocalOfferRedemptionInteractor(final Context context,
                                          final BusRegistry bus,
                                          final Mo2oApiService apiService) {
        super(bus);
        mApiService = apiService;
        mContext = context;
    }

    public void setOfferDataExchangeId(final String value) {
        mOfferDataExchangeId = value;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return redeemOffer();
    }

    protected OfferResult redeemOffer () {
        OfferResult result;
        OfferExchangeRequest request = new OfferExchangeRequest();
        if (mOfferDataExchangeId != null) {
            request.setOfferDataExchangeId(mOfferDataExchangeId);
            try {
                retrofit2.Response<BaseResponse> response = mApiService.exchangeOffer(request).execute();
                if (response.isSuccessful()) {
                    BaseResponse rsp = response.body();
                    OfferData offer = new OfferData();
                    // The exchange id is echoed back as the coupon code; only the code is read
                    // from the response body.
                    offer.setCouponCode(mOfferDataExchangeId);
                    result = new OfferResult(offer, rsp.getCode() == 100);
                } else {
                    // Error responses go to the base-class handler together with a web-service
                    // Retrofit built from the context, and this run then returns null instead of
                    // an OfferResult.
                    handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
                    result = null;
                }
            } catch (IOException e) {
                result = new OfferResult(null, false);
            }
        } else {
            result = new OfferResult(null, false);
        }
        return result;
    }

    @Override
    public void finishJob() {
        // After clearing, a later run that sets no new id fails without calling the service, so
        // one id cannot be sent twice by accident.
        mOfferDataExchangeId = null;
    }
}
