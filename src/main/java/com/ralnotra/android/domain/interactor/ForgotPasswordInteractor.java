/*
 * Requests a password-reset email and reports the outcome as an IntegerEvent. requestPasswordReset
 * asks sendForgotPassword for the response body and turns it into a status value. setEmail must
 * run first. An IOException propagates to the caller.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.BusRegistry;
import unnamed.EmailBody;
import unnamed.IntegerEvent;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class ForgotPasswordInteractor extends BusInteractor {

    private String email;

    private Context mContext;
    private Mo2oApiService apiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return requestPasswordReset();
    }

    public ForgotPasswordInteractor(Context context, BusRegistry busRegistry,
                                    Mo2oApiService service) {
        super(busRegistry);
        apiService = service;
        mContext = context;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    protected IntegerEvent requestPasswordReset() throws IOException {

        BaseResponse baseResponse = sendForgotPassword();
        IntegerEvent event;

        // 0 signals success, 1 signals failure
        if (baseResponse != null) {
            // Success requires body code 100. A missing body, which sendForgotPassword returns
            // after an HTTP error, also ends in the failure value.
            if (baseResponse != null && baseResponse.getCode() == 100) {
                event = new IntegerEvent(0);
            } else {
                event = new IntegerEvent(1);
            }
        } else {
            event = new IntegerEvent(1);
        }

        return event;
    }

    /**
     * Returns the body on a successful status. On an HTTP error it runs the inherited handler and
     * returns null.
     */
    private BaseResponse sendForgotPassword() throws IOException {

        Response<BaseResponse> response = apiService.forgotPassword(new EmailBody(email)).
                execute();

        if (response.isSuccessful()) {
            return response.body();
        } else {
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            return null;
        }
    }
}
