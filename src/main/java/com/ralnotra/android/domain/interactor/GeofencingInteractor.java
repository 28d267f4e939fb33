/*
 * Sends a latitude and longitude pair to the API and converts the returned restaurant list into a
 * GeofencingEvent2. setLocation supplies the coordinates before buildResult. Both an HTTP error
 * and a network failure give null.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.CoordinatesBody;
import unnamed.GeofencingEvent2;
import unnamed.GeofencingRestaurantsConverter;
import unnamed.ResultEvent;
import unnamed.RestaurantListResponse;
import unnamed.RetrofitFactory;

public class GeofencingInteractor extends BusInteractor {

    private double latitude;
    private double longitude;

    private Context context;
    private Mo2oApiService apiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadGeoRestaurants();
    }

    public GeofencingInteractor(Context context, BusRegistry busRegistry,
                                 Mo2oApiService service) {
        super(busRegistry);
        this.apiService = service;
        this.context = context;
    }

    /**
     * If never called, the request is sent with the default coordinates 0.0 and 0.0.
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected GeofencingEvent2 loadGeoRestaurants() throws Throwable {

        try {

            Response<RestaurantListResponse> response = apiService.geoRestaurantsList(
                    new CoordinatesBody(latitude, longitude)).execute();

            GeofencingEvent2 event = null;

            if (response.isSuccessful()) {

                RestaurantListResponse restaurantListResponse = response.body();
                event = new GeofencingEvent2(GeofencingRestaurantsConverter.
                        toGeofencingRestaurants(restaurantListResponse));
            } else {
                // The inherited handler runs and event stays null, so the caller gets the same
                // null as on a network failure.
                handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
            }
            return event;
        } catch (IOException e) {
            // Unlike the other network interactors, an IOException here is swallowed and turned
            // into a null result.
            return null;
        }
    }
}
