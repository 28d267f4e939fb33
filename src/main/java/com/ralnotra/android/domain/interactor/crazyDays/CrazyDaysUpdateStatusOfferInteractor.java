/*
 * Sends a status change for one offer and reports the outcome as a StringFlagResult. Callers fill
 * in the device id, status, offer id and date through setUpdateParams before buildResult runs,
 * because requestUpdate builds the request body from those fields. updateStatus makes the blocking
 * call and then maps the reply. A call that threw gives null, an HTTP error goes to the inherited
 * handleErrorResponse and also gives null, and a successful reply carries the server message.
 */
package com.ralnotra.android.domain.interactor.crazyDays;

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
import unnamed.StringFlagResult;
import unnamed.UpdateOfferStatusBody;

public class CrazyDaysUpdateStatusOfferInteractor extends BusInteractor {
    private Mo2oApiService apiService;
    /**
     * The fields below hold the values from setUpdateParams; if it is never called they keep their
     * defaults of 0 or null.
     */
    private int status;
    private int offerId;
    private String offerDate;
    private String deviceId;
    private Context context;

    public CrazyDaysUpdateStatusOfferInteractor(Context context, BusRegistry bus, Mo2oApiService apiService) {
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

    protected StringFlagResult updateStatus() {
        Response<ErrorResponse> response = requestUpdate();
        // requestUpdate returns null when execute threw IOException, so there is no reply to map.
        if (response != null) {
            return handleUpdateResponse(response);
        }
        return null;
    }

    private StringFlagResult handleUpdateResponse(Response<ErrorResponse> response) {
        ErrorResponse errorResponse = response.body();
        boolean isSuccessful = response.isSuccessful();
        if (isSuccessful) {
            int errorCode = errorResponse.getCode();
            String message = errorResponse.getMessage();
            // Only body code 100 echoes the requested status back in the result. Other codes still
            // report true, because isSuccessful reflects the HTTP status and not the body code.
            if (errorCode == 100) {
                return new StringFlagResult(message, isSuccessful, this.status);
            } else {
                return new StringFlagResult(message, isSuccessful);
            }
        } else {
            // On an HTTP error the inherited handler receives the response together with a
            // web-service Retrofit instance, and null is returned afterwards.
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
        }
        return null;
    }

    /**
     * The body is built from the values given to setUpdateParams.
     */
    private Response<ErrorResponse> requestUpdate() {
        UpdateOfferStatusBody crazyDaysUpdateApi = new UpdateOfferStatusBody(deviceId,
                status, offerId, offerDate);
        Response<ErrorResponse> response = null;
        try {
            Call<ErrorResponse> call = apiService.updateDailyOffer(crazyDaysUpdateApi);
            response = call.execute();
        } catch (IOException e) {
            // The exception is only logged; the null response then tells updateStatus that the
            // call failed.
            Log.e(e.getMessage());
        }
        return response;
    }
}
