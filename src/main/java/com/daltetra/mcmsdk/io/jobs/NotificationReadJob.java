/*
 * Marks one notification as read on the server for the tracked device and app, then tells the
 * listener whether it worked. The request carries the Tracker's UDID, app id, language code and
 * app version plus notifId, and runs through Retrofit's enqueue, so the answer comes back later in
 * a callback.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationReadJob {

    private Mo2oApi mo2oApi;
    private String notifId;
    private Tracker mTracker;
    private IReadInbox iReadInbox;

    public NotificationReadJob(Mo2oApi mo2oApi, String notifId, Tracker tracker, IReadInbox iReadInbox) {
        this.mo2oApi = mo2oApi;
        this.notifId = notifId;
        this.mTracker = tracker;
        this.iReadInbox = iReadInbox;
    }

    public void readNotification() {

        Call<Void> call = mo2oApi.setNotificationRead("READ_NOTIFICATION",
                mTracker.getmDevice().getmDeviceUDID(),
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.4.0",
                notifId);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (iReadInbox != null) {
                    // Any status other than exactly 200, such as 204, is reported as false, and a
                    // network failure also gives false.
                    iReadInbox.readInboxNotification(response.code() == RequestMCM.RESPONSE_OK);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (iReadInbox != null) {
                    iReadInbox.readInboxNotification(false);
                }
            }
        });
    }

}
