/*
 * Fetches the loyalty offers for a device and restaurant. When the profile repository reports a
 * logged-in user it uses the per-user endpoint. setOfferRequest supplies the device and restaurant
 * ids sent in the request body. The API service is created from the given Retrofit instance in the
 * constructor rather than passed in.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.DeviceRestaurantIdBody;
import unnamed.StoreResponse;
import unnamed.UserProfileRepository;
import unnamed.ResultEvent;
import unnamed.OfferListResult;
import unnamed.OfferConverter;
import unnamed.BusRegistry;

public class OfferDataInteractor extends BusInteractor {

    /* Dependencies */
    private Mo2oApiService apiService;
    private UserProfileRepository userDataDelegate;
    /* End of Dependencies */

    private String deviceId;
    private Integer idRestaurant;

    public OfferDataInteractor(final BusRegistry bus,
                               final Retrofit retrofit,
                               UserProfileRepository userDataDelegate) {
        super(bus);
        this.apiService = retrofit.create(Mo2oApiService.class);
        this.userDataDelegate = userDataDelegate;
    }

    public void setOfferRequest(final String deviceId, final Integer idRestaurant) {
        this.deviceId = deviceId;
        this.idRestaurant = idRestaurant;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchOffers();
    }

    protected OfferListResult fetchOffers() {
        final OfferListResult result = new OfferListResult();
        try {
            final DeviceRestaurantIdBody body = new DeviceRestaurantIdBody(deviceId, idRestaurant);
            Response<StoreResponse> response = userDataDelegate.isLoggedIn() ?
                    apiService.getLoyaltyOffersForUser(body).execute() :
                    apiService.getLoyaltyOffers(body).execute();
            StoreResponse storeResponse = response.body();
            // Only code 100 fills the offers; a missing body or any other code stores null offers.
            if (storeResponse != null && storeResponse.getCode() == 100) {
                result.setOffers(OfferConverter.toOffers(storeResponse));
            } else {
                result.setOffers(null);
            }
        } catch (final SocketTimeoutException e) {
            result.setOffers(null);
        } catch (final IOException e) {
            result.setPage(100);
        }
        return result;
    }
}
