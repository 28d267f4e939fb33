/*
 * Verifies a one-time code with the remote service and turns the reply into an OtpResult event. A
 * caller sets the code through setOtp before the bus base class calls buildResult, which runs
 * loadOtpResult synchronously. On code 100 the locally stored profile is marked phone-verified
 * before the result is built.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.RetrofitFactory;
import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.CheckOtpRequest;
import unnamed.OtpResponse;
import unnamed.OtpResult;
import unnamed.UserProfileRepository;

public class CheckOtpInteractor extends BusInteractor {
    private Context mContext;
    private Mo2oApiService mApiService;
    private UserProfileRepository mUserDataDelegate;
    /**
     * Code under check. It is sent in the request and echoed back only in a result with code 100.
     */
    private String mOtp;

    public CheckOtpInteractor(Context context, BusRegistry busRegistry, Mo2oApiService apiService, UserProfileRepository userDataDelegate) {
        super(busRegistry);

        mApiService = apiService;
        mUserDataDelegate = userDataDelegate;
        mContext = context;
    }

    public void setOtp(String mOtp) {
        this.mOtp = mOtp;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadOtpResult();
    }

    protected OtpResult loadOtpResult() {
        OtpResult otpResult = null;

        CheckOtpRequest checkOtpRequest = new CheckOtpRequest();
        checkOtpRequest.setOtp(mOtp);

        try {
            // execute() blocks until the reply arrives. A network IOException goes to the catch
            // below and gives a failed result with code 0.
            Response<OtpResponse> response = mApiService.checkOtp(checkOtpRequest).execute();

            if (!response.isSuccessful()) {
                // A non-2xx reply is passed to handleErrorResponse together with the web-service
                // Retrofit instance, and otpResult is left null on this path.
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            }
            else {
                OtpResponse otpResponse = response.body();

                if (otpResponse.getCode() == 100) {
                    // The profile is loaded, changed and saved back, so the verified flag outlives
                    // this result.
                    UserProfileData userProfileData = mUserDataDelegate.loadProfile();
                    userProfileData.setPhoneVerified(true);
                    mUserDataDelegate.saveProfile(userProfileData);

                    otpResult = new OtpResult(mOtp, true, otpResponse.getCode());
                }
                else {
                    otpResult = new OtpResult(null, false, otpResponse.getCode());
                }
            }
        } catch (IOException e) {
            otpResult = new OtpResult(null, false, 0);
        }
        return otpResult;
    }
}
