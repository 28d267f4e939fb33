/*
 * Sends the user's login data to the terms-acceptance endpoint and, on a success code, replaces
 * the locally persisted user, restaurants and kids with the returned profile. Callers set the
 * login data first. buildResult then runs the blocking call and wraps the outcome in a
 * UserProfileStateResult. HTTP errors go to the inherited handleErrorResponse, and network
 * failures become a result with code 0.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistUserData;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.PlacesResponse;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;
import unnamed.UserDataMapper;
import unnamed.UserProfileMapper;
import unnamed.UserProfileStateResult;

public class AcceptTermsInteractor extends BusInteractor {

    private Context mContext;
    private Mo2oApiService mApiService;
    private UserLoginData mUserLoginData;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return acceptTerms();
    }

    public AcceptTermsInteractor(Context context, BusRegistry busRegistry,
                                 Mo2oApiService service) {
        super(busRegistry);
        mApiService = service;
        mContext = context;
    }

    /**
     * Must be called before buildResult. acceptTerms reads this object both for the request body
     * and when patching the returned profile.
     */
    public void setUserLoginData(UserLoginData userData) {
        mUserLoginData = userData;
    }

    /**
     * Returns null when the HTTP call itself fails, because only handleErrorResponse runs on that
     * path and result is never assigned.
     */
    protected UserProfileStateResult acceptTerms() {

        UserProfileStateResult result = null;

        try {
            Response<PlacesResponse> response =
                    mApiService.acceptTerms(UserDataMapper.toLoginModel(mUserLoginData)).execute();

            if (response.isSuccessful()) {
                PlacesResponse profileResponse = response.body();

                // 100 is the body-level success code. Any other code yields an unsuccessful result
                // that carries that code and no profile.
                if (profileResponse.getCode() == 100) {
                    UserProfileData userProfileData = UserDataMapper.toProfileData(profileResponse);

                    // Copies lastName into the profile's zip code and userId into its country as
                    // text, overriding what the mapper produced only when the login value is
                    // non-null.
                    if (mUserLoginData.getLastName() != null) {
                        userProfileData.setZipCode(mUserLoginData.getLastName());
                    }

                    if (mUserLoginData.getUserId() != null) {
                        userProfileData.setCountry(String.valueOf(mUserLoginData.getUserId()));
                    }

                    // Clears the old stored user before storing the new one, so the database holds
                    // only the profile just returned.
                    PersistUserData.clear();
                    PersistUserData.storeToDatabaseWithRestaurantsWithKids(UserProfileMapper.toPersistUserData(userProfileData),
                            userProfileData.getRestaurants(), userProfileData.getKids());
                    result = new UserProfileStateResult(userProfileData, true,
                            profileResponse.getCode());
                } else {
                    result = new UserProfileStateResult(null, false, profileResponse.getCode());
                }

                // Runs for both body-level outcomes. Here result is always non-null, since both
                // branches above assign it.
                result.setSelected(false);
            } else {
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            }
        } catch (IOException error) {
            // Network failure is reported as an unsuccessful result with code 0, distinct from any
            // server code.
            result = new UserProfileStateResult(null, false, 0);
        }

        return result;
    }
}
