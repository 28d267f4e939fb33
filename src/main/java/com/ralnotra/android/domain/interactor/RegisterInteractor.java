/*
 * Registers a user with the remote API, using data set beforehand, and reports the outcome as a
 * UserRegisterResult. setUserRegisterData must be called before each buildResult. finishJob clears
 * the data after every job, and registerUser refuses to run without it.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserRegisterData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.EmptyResponse;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;
import unnamed.UserDataMapper;
import unnamed.UserRegisterResult;

/**
 * Interactor to register new user
 */
public class RegisterInteractor extends BusInteractor {
    private Context mContext;
    private Mo2oApiService mApiService;
    private UserRegisterData mUserRegisterData;

    public RegisterInteractor(Context context, BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        mApiService = apiService;
        mContext = context;
    }

    public void setUserRegisterData(UserRegisterData userRegisterData) {
        mUserRegisterData = userRegisterData;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return registerUser();
    }

    protected UserRegisterResult registerUser() throws IOException {
        // Throws instead of sending a request with no user data.
        if (mUserRegisterData == null) {
            throw new IllegalStateException("Empty user data");
        }
        Response<EmptyResponse> response = mApiService.register(UserDataMapper.toRegisterModel(mUserRegisterData)).execute();
        if (response.isSuccessful()) {
            EmptyResponse emptyResponse = response.body();
            // A successful HTTP response is not enough, because only body code 100 sets the
            // success flag. For example, code 101 returns the same data with false and 101.
            return emptyResponse.getCode() == 100 ? new UserRegisterResult(mUserRegisterData, true, emptyResponse.getCode()) : new UserRegisterResult(mUserRegisterData, false, emptyResponse.getCode());
        } else {
            // If handleErrorResponse returns normally, control falls through to the final result
            // with no user data, false and code 0.
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
        }
        return new UserRegisterResult(null, false, 0);
    }

    @Override
    public void finishJob() {
        resetUserData();
    }

    private void resetUserData() {
        mUserRegisterData = null;
    }
}
