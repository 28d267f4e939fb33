/*
 * Sends a delivery address with coordinates, device id and two installed-app flags to the delivery
 * endpoint, and maps the reply into a DeliveryEvent. setDeliveryParams must run before
 * buildResult. An HTTP error is passed to handleErrorResponse and gives a null event, while an
 * IOException propagates.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.AddressBody;
import unnamed.BusRegistry;
import unnamed.DeliveryEvent;
import unnamed.DeliveryMapper;
import unnamed.DeliveryPartnersResponse;
import unnamed.DirectionRequest;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class CheckDeliveryInteractor extends BusInteractor {

    private DirectionRequest directionData;
    /**
     * Boxed, so the values given to setDeliveryParams, null included, pass unchanged into
     * AddressBody.
     */
    private Boolean hasGlovoApp, hasUber;
    private String deviceId;

    private Context context;
    private Mo2oApiService apiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return checkDelivery();
    }

    public CheckDeliveryInteractor(Context context, BusRegistry busRegistry,
                              Mo2oApiService service) {
        super(busRegistry);
        this.apiService = service;
        this.context = context;
    }

    /**
     * Must be called before buildResult, since checkDelivery reads address, latitude and longitude
     * from the direction object.
     */
    public void setDeliveryParams(DirectionRequest direction, Boolean hasGlovoApp, Boolean hasUber, String deviceId) {
        this.directionData = direction;
        this.hasGlovoApp = hasGlovoApp;
        this.hasUber = hasUber;
        this.deviceId = deviceId;
    }

    protected DeliveryEvent checkDelivery() throws Throwable {

        Response<DeliveryPartnersResponse> response =
                apiService.checkDelivery(
                        new AddressBody(directionData.getAddress(), directionData.getLat(),
                                directionData.getLon(), deviceId, hasGlovoApp, hasUber)).execute();

        DeliveryEvent event;

        if (response.isSuccessful()) {

            DeliveryPartnersResponse deliveryResponse = response.body();

            event = new DeliveryEvent(DeliveryMapper.toDeliveries(deliveryResponse));
        } else {
            // The inherited handler deals with the error body, and the caller receives null
            // instead of an event.
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
            event = null;
        }

        return event;
    }
}
