/*
 * Sends one request that turns an application's notifications on or off for a device, and reports
 * the outcome to an optional listener. The constructor fixes every request argument.
 * enableNotifications enqueues the Retrofit call asynchronously, so the listener is called later
 * from a Retrofit callback, not before the method returns.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.RequestMCM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activates or deactivates the notifications of the application for this device.
 */
public class ActivateNotificationsJob {

    private Mo2oApi mo2oApi;
    private String appId;
    private String udid;
    /**
     * The state to request. enableNotifications sends true or false alike, whatever its name
     * suggests.
     */
    private boolean activated;
    /**
     * May be null; the result is then dropped.
     */
    private INotificationsActivateAction iNotificationsActivateAction;

    public ActivateNotificationsJob(Mo2oApi mo2oApi, String appId, String udid, boolean activated,
                                    INotificationsActivateAction iNotificationsActivateAction) {
        this.mo2oApi = mo2oApi;
        this.appId = appId;
        this.udid = udid;
        this.activated = activated;
        this.iNotificationsActivateAction = iNotificationsActivateAction;
    }

    public void enableNotifications() {
        Call<Void> call = mo2oApi.activateNotifications(appId, udid, activated);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (iNotificationsActivateAction != null) {
                    // This is a strict equality: any other code, even another success code,
                    // reports false.
                    iNotificationsActivateAction.activateNotifications(response.code() == RequestMCM.RESPONSE_OK);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (iNotificationsActivateAction != null) {
                    // A transport failure reports the same false as a refused request, so the
                    // listener cannot tell the two apart.
                    iNotificationsActivateAction.activateNotifications(false);
                }
            }
        });
    }
}
