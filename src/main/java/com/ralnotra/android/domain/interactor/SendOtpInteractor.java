/*
 * Asks the remote service to send a one-time code and, on code 100, stores the phone number in the
 * locally persisted user record. The caller sets the phone with setPhone before buildResult runs.
 * The request body is an empty Object, so the phone is used only for local storage and in the
 * result. Other outcomes give a SendOtpResult with success false, carrying the reply code or 0
 * after an IOException.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistUserData;

import java.io.IOException;

import retrofit2.Response;

import unnamed.RetrofitFactory;
import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.OtpResponse;
import unnamed.SendOtpResult;

public class SendOtpInteractor extends BusInteractor {
    private Context mContext;
    private Mo2oApiService mApiService;
    private String mPhone;

        public SendOtpInteractor(Context context, BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);

        mApiService = apiService;
        mContext = context;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return sendOtp();
    }

    protected SendOtpResult sendOtp() {
        SendOtpResult sendOtpResult = null;
        Object sendOtpRequest = new Object();

        try {
            Response<OtpResponse> response = mApiService.sendOtp(sendOtpRequest).execute();

            if (!response.isSuccessful()) {
                // A non-2xx reply goes to handleErrorResponse with the web-service Retrofit
                // instance, and sendOtpResult is left null.
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            }
            else {
                OtpResponse otpResponse = response.body();
                if (otpResponse.getCode() == 100) {
                    // Takes the first stored row, so at least one PersistUserData record must
                    // exist. The updated record is then written back.
                    PersistUserData userProfileData = PersistUserData.retrieveFromDatabase().get(0);
                    userProfileData.setMobilePhone(mPhone);
                    PersistUserData.storeToDatabase(userProfileData);

                    sendOtpResult = new SendOtpResult(mPhone, true, otpResponse.getCode());
                }
                else {
                    sendOtpResult = new SendOtpResult(null, false, otpResponse.getCode());
                }
            }
        } catch (IOException e) {
            sendOtpResult = new SendOtpResult(null, false, 0);
        }
        return sendOtpResult;
    }
}
