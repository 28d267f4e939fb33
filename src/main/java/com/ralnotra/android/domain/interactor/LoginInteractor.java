/*
 * Logs a user in or out against the remote service and keeps the local profile repository in step.
 * A login run overwrites the phone field of the login data with the device id and sends the login.
 * On code 100 it saves the returned profile, copying the login's last name into its zip code and
 * its user id into its country when present. After requestLogout, the next run instead calls the
 * logout endpoint, clears the stored profile and cookies, and returns a successful empty result
 * marked selected. setUserLoginData must be called before any login run.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserLoginData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCookieData;
import com.daltetra.mcmsdk.utils.Log;

import java.io.IOException;

import retrofit2.Response;

import unnamed.PlacesResponse;
import unnamed.DeviceIdProvider;
import unnamed.UserProfileRepository;
import unnamed.ResultEvent;
import unnamed.UserProfileStateResult;
import unnamed.UserDataMapper;
import unnamed.BusRegistry;
import unnamed.RetrofitFactory;

public class LoginInteractor extends BusInteractor {

    /* Dependencies */
    private Context mContext;
    private Mo2oApiService mApiService;
    private UserProfileRepository userDataDelegate;
    /* End of Dependencies */

    private UserLoginData userLoginData;
    /**
     * Cleared at the start of the logout branch, before the network call, so the flag resets even
     * if the logout request fails.
     */
    private boolean mLogout;

    public LoginInteractor(final Context context,
                           final BusRegistry bus,
                           final Mo2oApiService apiService,
                           final UserProfileRepository userDataDelegate) {
        super(bus);
        mContext = context;
        mApiService = apiService;
        this.userDataDelegate = userDataDelegate;
    }

    public void setUserLoginData(UserLoginData loginData) {
        this.userLoginData = loginData;
    }

    /**
     * The flag applies to the next run only; later runs on this instance log in again.
     */
    public void requestLogout() {
        mLogout = true;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return performLogin();
    }

    /**
     * I/O failures during login are not caught here and propagate out of buildResult; only the
     * logout call is guarded.
     */
    protected UserProfileStateResult performLogin() throws IOException {
        UserProfileStateResult result = null;
        if (!mLogout) {
            DeviceIdProvider deviceIdProvider = new DeviceIdProvider(mContext);
            PlacesResponse rsp;
            // The device id is written into the same object passed to setUserLoginData, so the
            // caller sees the changed phone field.
            userLoginData.setPhone(deviceIdProvider.getDeviceId());
            Response<PlacesResponse> response = mApiService.login(UserDataMapper.toLoginModel(userLoginData)).execute();
            if (response.isSuccessful()) {
                rsp = response.body();
                if (rsp.getCode() == 100) {
                    UserProfileData profile = UserDataMapper.toProfileData(rsp);
                    // Login form values override the server's fields before saving; for example, a
                    // user id of 42 is stored as the country text "42".
                    if(userLoginData.getLastName() != null) {
                        profile.setZipCode(userLoginData.getLastName());
                    }
                    if(userLoginData.getUserId() != null) {
                        profile.setCountry(String.valueOf(userLoginData.getUserId()));
                    }
                    userDataDelegate.saveProfile(profile);
                    result = new UserProfileStateResult(profile, true, rsp.getCode());
                } else {
                    result = new UserProfileStateResult(null, false, rsp.getCode());
                }
                // Login results set selected to false, and the logout result sets it to true,
                // which distinguishes the two flows in the returned event.
                result.setSelected(false);
            } else {
                // On an HTTP error result stays null, so this run returns null after the
                // base-class handler has seen the response.
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(mContext));
            }
        } else {
            mLogout = false;
            try {
                // A failed logout request is only logged; the local profile and cookies are
                // cleared regardless.
                mApiService.logout(new Object()).execute().body();
            } catch (IOException e) {
                Log.e(e.getMessage());
            }
            userDataDelegate.clearProfile();
            result = new UserProfileStateResult(null, true, 0);
            PersistCookieData.clear();
            result.setSelected(true);
        }
        return result;
    }
}
