/*
 * Asks the backend to exchange an offer for a device and reports only whether the HTTP call
 * succeeded, as a BooleanEvent. setOfferParams supplies the request values before buildResult.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BooleanEvent;
import unnamed.BusRegistry;
import unnamed.OfferExchangeRequest;
import unnamed.ResultEvent;

public class ExchangeOfferByDeviceInteractor extends BusInteractor {

    private String idOffer;
    private String deviceId;
    private int offertype;

    private Mo2oApiService apiService;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return exchangeOffer();
    }

    public ExchangeOfferByDeviceInteractor(BusRegistry busRegistry, Mo2oApiService service) {
        super(busRegistry);
        this.apiService = service;
    }

    public void setOfferParams(String idOffer, String deviceId, int offertype) {
        this.idOffer = idOffer;
        this.deviceId = deviceId;
        this.offertype = offertype;
    }

    /**
     * True only for a successful HTTP status; the response body is not read. HTTP errors and
     * IOExceptions both give false, and no error handler is called.
     */
    protected BooleanEvent exchangeOffer() {
        try {
            Response<?> response =
                    apiService.exchangeOfferByDevice(new OfferExchangeRequest(idOffer, deviceId, offertype)).execute();

            if(response.isSuccessful()){
                return new BooleanEvent(true);
            }else{
                return new BooleanEvent(false);
            }
        } catch (IOException e) {
            return new BooleanEvent(false);
        }
    }
}
