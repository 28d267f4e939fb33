/*
 * Sends an offer redemption for a device and user level to the remote API and turns only a failed
 * response into a result. setRedemptionData must be called before buildResult. The request
 * receives the values in the order device ID, offer ID, user level.
 */
package com.ralnotra.android.domain.interactor;

import com.google.gson.Gson;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.BusRegistry;
import unnamed.ChallengeData;
import unnamed.RedeemOfferRequest;
import unnamed.ChallengeResult;
import unnamed.ResultEvent;

public class RedeemOfferInteractor extends BusInteractor {
    private Mo2oApiService apiService;
    private Integer idOffer;
    private String deviceId;
    private Integer userLevel;

    public RedeemOfferInteractor(BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        this.apiService = apiService;
    }

    public void setRedemptionData(Integer idOffer, String deviceId, Integer userLevel){
        this.idOffer = idOffer;
        this.deviceId = deviceId;
        this.userLevel = userLevel;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return redeemOffer();
    }

    protected ChallengeResult redeemOffer() throws Throwable {
        ChallengeResult redeemOfferResult = null;
        // execute runs synchronously on the calling thread, and an IOException from it propagates
        // out of buildResult.
        Response<BaseResponse> response = apiService.redeemOfferOnKiosko(new RedeemOfferRequest(deviceId, idOffer, userLevel)).execute();
        // A successful response yields null; only an error response produces a ChallengeResult,
        // flagged false.
        if (!response.isSuccessful()) {
            String result = response.errorBody().string();
            Gson gson = new Gson();
            // The error body is parsed as JSON into a BaseResponse, and its code is carried in the
            // ChallengeData.
            BaseResponse baseResponse = gson.fromJson(result, BaseResponse.class);
            String error = response.errorBody().string();
            ChallengeData challengeData = new ChallengeData(baseResponse.getCode());
            redeemOfferResult = new ChallengeResult(challengeData, false);
        }
        return redeemOfferResult;
    }
}
