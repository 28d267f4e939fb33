/*
 * Sets a restaurant as favourite through a synchronous API call, using the id given to setId,
 * which must be called before the job runs. A 2xx reply yields a PaymentResult that is true only
 * when the message is "OK". On any other status, handleErrorResponse posts a StringIntegerResult
 * and process returns null, so nothing further is posted.
 */
package com.ralnotra.android.domain.interactor;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.PaymentData;
import unnamed.RestaurantTypeBody;
import unnamed.BaseResponse;
import unnamed.PaymentResult;
import unnamed.BusRegistry;
import unnamed.RetrofitFactory;

public class SetFavoriteInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private Context context;

    private String id;

    public SetFavoriteInteractor(Context context, BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
        this.context = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected PaymentResult process() throws Throwable {
        PaymentResult result;

        // An IOException from execute() reaches onRun, which posts an ErrorEvent.
        Response<BaseResponse> response = apiService.setFavouriteRestaurant(new RestaurantTypeBody(0, id)).execute();

        if (response.isSuccessful()) {
            boolean resultOk = false;

            BaseResponse body = response.body();
            if (body != null) {
                resultOk = body.getMessage().equals("OK");
            }
            result = new PaymentResult(new PaymentData(resultOk));
        } else {
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
            result = null;
        }

        return result;
    }
}
