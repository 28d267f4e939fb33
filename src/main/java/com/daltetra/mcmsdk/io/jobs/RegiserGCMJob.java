/*
 * Registers the device's push token with the server, along with device, OS, app, location and user
 * fields taken from the Tracker singleton when registerGCM runs. The call is queued with
 * Retrofit's enqueue and its outcome is only logged, so nothing is returned or retried.
 * RequestMCM.registerGCM creates this job and stops location tracking right after it.
 */
package com.daltetra.mcmsdk.io.jobs;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegiserGCMJob {

    private Context mContext;
    private Mo2oApi mo2oApi;

    public RegiserGCMJob(Mo2oApi mo2oApi, Context mContext) {
        this.mContext = mContext;
        this.mo2oApi = mo2oApi;
    }

    public void registerGCM() {
        Tracker tracker = Tracker.getInstance(mContext);
        Log.d("Register GCM", "Sending job...Token: " + tracker.getmMCMNotification().getRegId());
        // Null values from the Tracker become empty strings, so these two fields are never sent as
        // null.
        String userDoc = "";
        if (tracker.getGAUserId() != null) {
            userDoc = tracker.getGAUserId();
        }
        String userAtt = "";
        if (tracker.getUserDoc() != null) {
            userAtt = tracker.getUserDoc();
        }

        // Latitude and longitude are read here, before RequestMCM.registerGCM stops location
        // tracking, so the request carries the last known values.
        Call<Void> call = mo2oApi.registerDevice(tracker.getmDevice().getmDeviceUDID(),
                tracker.getmMCMNotification().getRegId(),
                tracker.getmApplication().getmAppId(),
                tracker.getmApplication().getmLanguageCode(),
                tracker.getmDevice().getmDeviceBrand(),
                tracker.getmDevice().getmDeviceModel(),
                tracker.getmSystem().getmOSPlatform(),
                tracker.getmSystem().getmOSVersion(),
                tracker.getmApplication().getmAppVersion(),
                tracker.getmUserData().getLatitude(),
                tracker.getmUserData().getLongitude(),
                tracker.getmApplication().getmContryCode(),
                Utils.isTablet(mContext),
                "6.4.0",
                userDoc,
                userAtt);

        // Only the status code or the failure is logged; no listener is told and a failed
        // registration is not retried.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Register GCM response " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Register GCM response onFailure ");
            }
        });
    }

}
