/*
 * Asks the backend to alert about delivery for an email and token pair, and reports the outcome as
 * a ConfigEvent wrapping an AppConfig flag. setCredentials must run before buildResult, which
 * performs one blocking call. An IOException from that call is not caught here and propagates from
 * buildResult.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.AppConfig;
import unnamed.BaseResponse;
import unnamed.BusRegistry;
import unnamed.ConfigEvent;
import unnamed.LoginBody;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class AlertDeliveryInteractor extends BusInteractor {

    private String email;
    private String tocken;

    private Context context;
    private Mo2oApiService apiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return alertDelivery();
    }

    public AlertDeliveryInteractor(Context context, BusRegistry busRegistry,
                                   Mo2oApiService service) {
        super(busRegistry);
        this.apiService = service;
        this.context = context;
    }

    /**
     * Must be called before buildResult; unset values are sent as null inside the LoginBody.
     */
    public void setCredentials(String email, String tocken) {
        this.email = email;
        this.tocken = tocken;
    }

    protected ConfigEvent alertDelivery() throws Throwable {

        // LoginBody receives the token first and the email second.
        Response<BaseResponse> response =
                apiService.alertDelivery(new LoginBody(tocken, email)).execute();

        ConfigEvent event;

        if (response.isSuccessful()) {

            BaseResponse baseResponse = response.body();

            boolean result = false;
            // The flag is true only when the body's message is exactly "OK". A missing body leaves
            // it false.
            if (baseResponse != null) {
                result = baseResponse.getMessage().equals("OK");
            }
            event = new ConfigEvent(new AppConfig(result));
        } else {
            // On an HTTP error the inherited handler runs and the method returns null instead of
            // an event.
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
            event = null;
        }

        return event;
    }
}
