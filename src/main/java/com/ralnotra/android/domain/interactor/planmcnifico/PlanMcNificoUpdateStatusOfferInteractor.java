/*
 * Sends a status change for one offer and reports the outcome as a StringStateResult.
 * setUpdateParams must supply the device id, status, offer id and date before buildResult, because
 * requestUpdate reads those fields to build the body. updateStatus chains the blocking request and
 * the mapping step. A thrown call yields null, an HTTP error is passed to the inherited
 * handleErrorResponse and also yields null, and a successful reply carries the server message.
 */
package com.ralnotra.android.domain.interactor.planmcnifico;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.ErrorResponse;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;
import unnamed.StringStateResult;
import unnamed.UpdateOfferStatusBody;

public class PlanMcNificoUpdateStatusOfferInteractor extends BusInteractor {
    private Mo2oApiService apiService;
    /**
     * These fields are set only by setUpdateParams and are read when the request body is built.
     */
    private int status;
    private int offerId;
    private String offerDate;
    private String deviceId;
    private Context context;

    public PlanMcNificoUpdateStatusOfferInteractor(Context context, BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
        this.context = context;
    }

    public void setUpdateParams(String deviceId, int status, int offerId, String offerDate) {
        this.deviceId = deviceId;
        this.status = status;
        this.offerId = offerId;
        this.offerDate = offerDate;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return updateStatus();
    }

    protected StringStateResult updateStatus() {
        Response<ErrorResponse> response = requestUpdate();
        // A null response means execute threw IOException inside requestUpdate.
        if (response != null) {
            return handleUpdateResponse(response);
        }
        return null;
    }

    private StringStateResult handleUpdateResponse(Response<ErrorResponse> response) {
        ErrorResponse errorResponse = response.body();
        boolean isSuccessful = response.isSuccessful();
        if (isSuccessful) {
            int errorCode = errorResponse.getCode();
            String message = errorResponse.getMessage();
            // With body code 100 the requested status is returned in the result. With any other
            // code the message is still returned flagged true, since the flag comes from the HTTP
            // status.
            if (errorCode == 100) {
                return new StringStateResult(message, isSuccessful, this.status);
            } else {
                return new StringStateResult(message, isSuccessful);
            }
        } else {
            // Non-2xx replies go to the inherited handler with a web-service Retrofit instance,
            // and the method then returns null.
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
        }
        return null;
    }

    private Response<ErrorResponse> requestUpdate() {
        UpdateOfferStatusBody planMcNificoUpdateApi = new UpdateOfferStatusBody(deviceId,
                status, offerId, offerDate);
        Response<ErrorResponse> response = null;
        try {
            Call<ErrorResponse> call = apiService.updateDailyOffer(planMcNificoUpdateApi);
            response = call.execute();
        } catch (IOException e) {
            // The failure is only logged; returning null lets updateStatus skip the mapping step.
            Log.e(e.getMessage());
        }
        return response;
    }
}
