/*
 * Marks a restaurant as a bronze favourite for a device through a synchronous API call. setIds
 * must run before the job executes, because process builds the request body from those two fields.
 * A 2xx reply becomes an AddressResult that is true only for the message "OK". Any other reply is
 * turned into a StringIntegerResult by handleErrorResponse, and no AddressResult is posted.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.AddressData;
import unnamed.DeviceRestaurantBody;
import unnamed.BaseResponse;
import unnamed.AddressResult;
import unnamed.BusRegistry;
import unnamed.RetrofitFactory;

public class SetFavoriteBronzeInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    /**
     * Used only to obtain the Retrofit instance that decodes error bodies.
     */
    private Context context;

    private String id;

    private String deviceId;

    public SetFavoriteBronzeInteractor(Context context, BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
        this.context = context;
    }

    public void setIds(String id, String deviceId) {
        this.id = id;
        this.deviceId = deviceId;
    }

    @Override
    protected AddressResult process() throws Throwable {

        AddressResult result;
        DeviceRestaurantBody body = new DeviceRestaurantBody(deviceId, id);
        Response<BaseResponse> response = apiService.setBronzeFavouriteRestaurant(body).execute();

        if (response.isSuccessful()) {
            boolean resultOk = false;

            BaseResponse body1 = response.body();
            if (body1 != null) {
                resultOk = body1.getMessage().equals("OK");
            }
            result = new AddressResult(new AddressData(resultOk));
        } else {
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
            // Null keeps onRun from posting a second event after the error result.
            result = null;
        }

        return result;
    }
}
