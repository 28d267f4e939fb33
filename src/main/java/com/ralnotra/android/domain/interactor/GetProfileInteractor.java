/*
 * Fetches the user profile from the remote service, then enriches and stores it through the
 * profile repository and wraps the outcome in a UserProfileResult. On a successful HTTP call the
 * body code decides the result: 100 yields an enriched, saved profile, and any other code yields
 * no profile. On an HTTP error or an I/O failure the locally stored profile is returned instead,
 * flagged unsuccessful with code 0.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.PlacesResponse;
import unnamed.UserProfileRepository;
import unnamed.ResultEvent;
import unnamed.UserProfileResult;
import unnamed.UserDataMapper;
import unnamed.BusRegistry;

public class GetProfileInteractor extends BusInteractor {

    /*
     * Dependencies
     */
    private Context context;
    private Mo2oApiService apiService;
    private UserProfileRepository userDataDelegate;

    public GetProfileInteractor(final Context context,
                                final BusRegistry bus,
                                final UserProfileRepository userDataDelegate,
                                final Mo2oApiService apiService) {
        super(bus);
        this.context = context;
        this.apiService = apiService;
        this.userDataDelegate = userDataDelegate;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchProfile();
    }

    protected UserProfileResult fetchProfile() {
        UserProfileResult result;
        PlacesResponse rsp;
        try {
            // execute() runs the call synchronously on the calling thread.
            Response<PlacesResponse> response = apiService.getProfile().execute();
            if(response.isSuccessful()) {
                rsp = response.body();
                if(rsp.getCode() == 100) {
                    UserProfileData userData = UserDataMapper.toProfileData(rsp);
                    // Enrichment comes before saving, so the stored profile and the returned one
                    // are the same enriched object.
                    userData = userDataDelegate.enrichProfile(userData);
                    userDataDelegate.saveProfile(userData);
                    result = new UserProfileResult(userData, true, rsp.getCode());
                } else {
                    result = new UserProfileResult(null, false, rsp.getCode());
                }
            } else {
                // The fallback keeps the last stored profile available to the caller, while false
                // and code 0 mark that it was not refreshed.
                result = new UserProfileResult(userDataDelegate.loadProfile(), false, 0);
            }
        } catch (IOException e) {
            result = new UserProfileResult(userDataDelegate.loadProfile(), false, 0);
        }
        return result;
    }
}
