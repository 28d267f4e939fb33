/*
 * Requests a unique QR code offer for an order and returns the mapped product as a
 * ProductItemResult. Callers set the request through setUniqueCodeRequest and the login flag
 * through setUserLoggedIn before buildResult, and the flag chooses between the plain endpoint and
 * the loyalty endpoint. loadUniqueCode does not catch IOException, so network failures propagate
 * out of buildResult.
 */
package com.ralnotra.android.domain.interactor.qruniquecode;

import android.content.Context;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.BusRegistry;
import unnamed.ProductItem;
import unnamed.ProductItemMapper;
import unnamed.ProductItemResult;
import unnamed.ProductResponse;
import unnamed.QrCodeBody;
import unnamed.ResultEvent;
import unnamed.RetrofitFactory;

public class GetQrUniqueCodeInteractor extends BusInteractor {

    /**
     * This defaults to false, so the plain endpoint is used unless setUserLoggedIn(true) is
     * called.
     */
    private boolean isUserLoggedIn = false;
    private Mo2oApiService apiService;
    private Context context;
    private QrCodeBody serverUniqueCodeRequest;

    public GetQrUniqueCodeInteractor(Context context, BusRegistry busRegister, Mo2oApiService apiService, Retrofit retrofit) {
        super(busRegister);
        // The proxy used for both endpoints is built from the passed Retrofit instance.
        this.apiService = retrofit.create(Mo2oApiService.class);
        this.context = context;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        isUserLoggedIn = userLoggedIn;
    }

    public void setUniqueCodeRequest(String userId, String building, String clientCode, Integer shift, String timeOrdered, int orderAmount) {
        // The body is built once here and reused by every later call until this method replaces
        // it.
        this.serverUniqueCodeRequest = new QrCodeBody(userId, building, clientCode, shift, timeOrdered, orderAmount);
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadUniqueCode();
    }

    protected ProductItemResult loadUniqueCode() throws IOException {
        ProductItemResult productResult = null;

        Response<ProductResponse> response;
        // The same request body is sent to whichever endpoint the login flag selects.
        if (!isUserLoggedIn) {
            response = apiService.getUniqueCodeOffer(serverUniqueCodeRequest).execute();
        } else {
            response = apiService.getUniqueCodeOfferByLoyalty(serverUniqueCodeRequest).execute();
        }

        ProductResponse productResponse = response.body();
        boolean isSuccessful = response.isSuccessful();
        if (isSuccessful) {
            int code = productResponse.getCode();
            // Body code 100 maps the response into a ProductItem; any other code is returned with
            // a null item and false.
            if (code == 100) {
                ProductItem apiResult = ProductItemMapper.toItem(productResponse.getResponse());
                productResult = new ProductItemResult(apiResult, true, code);
            } else {
                productResult = new ProductItemResult(null, false, code);
            }
        } else {
            // Statuses from 400 to 500 inclusive, such as 401 or 500, return code 1000 at once.
            // Others, such as 502, go to handleErrorResponse, and the method then returns null.
            if (response.code() >= 400 && response.code() <= 500) {
                return new ProductItemResult(null, false, 1000);
            }
            handleErrorResponse(response, RetrofitFactory.getWsRetrofit(context));
        }
        return productResult;
    }
}
