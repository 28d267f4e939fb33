/*
 * Sends the profile given to setUserProfileData to the server. On success it maps the reply back
 * to profile data, has the repository enrich it, saves it and returns it. Every return carries a
 * UserProfileIndexResult. An IOException instead reaches onRun, which posts an ErrorEvent.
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
import unnamed.UserProfileIndexResult;
import unnamed.UserDataMapper;
import unnamed.BusRegistry;

public class UpdateProfileInteractor extends BusInteractor {

    private UserProfileRepository userDataDelegate;
    private Context context;

    private Mo2oApiService apiService;

    private UserProfileData userProfileData;

    public UpdateProfileInteractor(Context context, BusRegistry bus, UserProfileRepository userDataDelegate, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
        this.userDataDelegate = userDataDelegate;
        this.context = context;
    }

    public void setUserProfileData(UserProfileData userProfileData) {
        this.userProfileData = userProfileData;
    }

    @Override
    protected UserProfileIndexResult process() throws IOException {
        // This default is returned for a non-2xx reply: no profile, not successful, code 0.
        UserProfileIndexResult result = new UserProfileIndexResult(null, false, 0);

        Response<PlacesResponse> response = apiService.update(UserDataMapper.toProfileModel(userProfileData)).execute();

        if (response.isSuccessful()) {
            PlacesResponse body1 = response.body();
            // Only reply code 100 counts as success here. Any other code is returned with the
            // failure flag so the caller can inspect it.
            if (body1.getCode() == 100) {
                UserProfileData data = UserDataMapper.toProfileData(body1);

                UserProfileData enriched = userDataDelegate.enrichProfile(data);
                // The enriched profile, not the raw mapped one, is what gets saved and posted.
                userDataDelegate.saveProfile(enriched);

                result = new UserProfileIndexResult(enriched, true, body1.getCode());
            } else {
                result = new UserProfileIndexResult(null, false, body1.getCode());
            }
        }
        return result;
    }
}
