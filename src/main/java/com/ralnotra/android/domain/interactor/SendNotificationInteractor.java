/*
 * Reports a geofencing event for a restaurant, device and user level to the remote API and maps
 * the HTTP outcome to an IntegerZeroResult. setNotificationParams must be called first; until then
 * both IDs are 0 and the device ID is null.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.GeofencingNotificationRequest;
import unnamed.IntegerZeroResult;
import unnamed.ResultEvent;

public class SendNotificationInteractor extends BusInteractor {
    private Mo2oApiService apiService;
    private int idRestaurant;
    private String idDevice;
    private int userLevel;

    public SendNotificationInteractor(BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        this.apiService = apiService;
    }

    /**
     * The parameter order differs from the request's, which receives restaurant, device, then user
     * level.
     */
    public void setNotificationParams(int idRestaurant, int userLevel, String idDevice) {
        this.idRestaurant = idRestaurant;
        this.userLevel = userLevel;
        this.idDevice = idDevice;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return sendGeofencingNotification();
    }

    protected IntegerZeroResult sendGeofencingNotification() throws Throwable {
        Response<?> response = apiService.notificationsGeofencing(new GeofencingNotificationRequest(idRestaurant, idDevice, userLevel)).execute();
        if (response.isSuccessful()) {
            // 0 for any successful response and 1 otherwise, and the body is ignored. An
            // IOException from execute propagates instead of producing 1.
            return new IntegerZeroResult(0);
        } else {
            return new IntegerZeroResult(1);
        }
    }
}
