/*
 * Fetches the device's inbox notifications, up to limit, restricted by a fixed filter, and reports
 * them once to the listener. The request is built from the Tracker's device UDID, app id, language
 * code and app version at call time and queued with Retrofit's enqueue, so the method returns
 * before any result arrives.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxNotificationsJob {

    /**
     * Sent as the filter argument; being fixed, this job can only ask for that one category.
     */
    private final String FILTER_CHAT = "chat";
    private Mo2oApi mo2oApi;
    private Tracker mTracker;
    private int limit;
    private IGetInbox iGetInbox;

    public InboxNotificationsJob(Mo2oApi mo2oApi, Tracker tracker, int limit, IGetInbox iGetInbox) {
        this.mo2oApi = mo2oApi;
        this.mTracker = tracker;
        this.limit = limit;
        this.iGetInbox = iGetInbox;
    }

    public void getInboxNotifications() {

        Call<InboxNotificationsMo2o> call = mo2oApi.getInboxNotifications("GET_NOTIFICATIONS",
                mTracker.getmDevice().getmDeviceUDID(),
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.4.0",
                FILTER_CHAT,
                limit);

        call.enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call, Response<InboxNotificationsMo2o> response) {
                // Only status 200 hands the body's data to the listener; any other status or a
                // network failure gives null, which callers must treat as failure.
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    if (iGetInbox != null) {
                        iGetInbox.getInboxNotifications(response.body().getData());
                    }
                } else {
                    if (iGetInbox != null) {
                        iGetInbox.getInboxNotifications(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetInbox != null) {
                    iGetInbox.getInboxNotifications(null);
                }
            }
        });
    }
}
