/*
 * Fetches the device's notifications, up to limit, for the tracked app and reports them once to
 * the listener. The request is built from the Tracker's device UDID, app id, language code and app
 * version as they are when getAllNotifications runs, then queued with Retrofit's enqueue, which on
 * Android delivers the callback on the main thread.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNotificationsJob {

    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    private int limit;
    private IGetAllNotifications iGetAllNotifications;

    public AllNotificationsJob(Mo2oApi mo2oApi, Tracker tracker, int limit, IGetAllNotifications iGetAllNotifications) {
        this.mo2oApi = mo2oApi;
        this.mTracker = tracker;
        this.limit = limit;
        this.iGetAllNotifications = iGetAllNotifications;
    }

    public void getAllNotifications() {

        // Unlike the inbox job, no filter argument is sent, so every category is requested.
        Call<InboxNotificationsMo2o> call = mo2oApi.getAllNotifications("GET_NOTIFICATIONS",
                mTracker.getmDevice().getmDeviceUDID(),
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.4.0",
                limit);

        call.enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call, Response<InboxNotificationsMo2o> response) {
                // Only status 200 passes the body's data on; any other status or a network failure
                // gives the listener null, so callers must read null as failure rather than an
                // empty list.
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    if (iGetAllNotifications != null) {
                        iGetAllNotifications.getAllNotifications(response.body().getData());
                    }
                } else {
                    if (iGetAllNotifications != null) {
                        iGetAllNotifications.getAllNotifications(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetAllNotifications != null) {
                    iGetAllNotifications.getAllNotifications(null);
                }
            }
        });
    }
}
