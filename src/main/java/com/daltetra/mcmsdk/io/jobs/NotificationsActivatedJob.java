/*
 * Asks whether notifications are on for an application and device, and gives an optional listener
 * a three-state answer: true, false, or null when unknown. isNotificationActivated enqueues an
 * asynchronous Retrofit call. The answer is the "active" field of the JSON body.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks whether the notifications of the application are active for this device.
 */
public class NotificationsActivatedJob {

    private Mo2oApi mo2oApi;
    private String appId;
    private String udid;
    /**
     * May be null; the answer is then discarded.
     */
    private INotificationsActived iNotificationsActived;

    public NotificationsActivatedJob(Mo2oApi mo2oApi, String appId, String udid,
                                     INotificationsActived iNotificationsActived) {
        this.mo2oApi = mo2oApi;
        this.appId = appId;
        this.udid = udid;
        this.iNotificationsActived = iNotificationsActived;
    }

    public void isNotificationActivated() {
        Call<JsonObject> call = mo2oApi.isNotificationsActivated(appId, udid);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 200 answer without the "active" flag counts as a failed request.
                Boolean active = null;
                JsonObject body = response.body();
                // All three checks must pass; otherwise active stays null. For example, 200 with
                // {"active":false} gives false, and 200 with {} gives null.
                if (response.code() == RequestMCM.RESPONSE_OK && body != null && body.has("active")) {
                    active = body.get("active").getAsBoolean();
                }
                if (iNotificationsActived != null) {
                    iNotificationsActived.isNotificationsActivated(active);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (iNotificationsActived != null) {
                    // A transport failure gives the same null as an unusable reply.
                    iNotificationsActived.isNotificationsActivated(null);
                }
            }
        });
    }
}
