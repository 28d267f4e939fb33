/*
 * Requests the offers of the fixed favorite-restaurants section for one restaurant and groups them
 * by category. setRestaurant and setUserLogged configure the run. The logged flag picks the user
 * or the anonymous endpoint, and the call runs through the base-class executeCall. A category map
 * is set on the result only for a successful response with code 100.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.Interactor;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.SectionBody;
import unnamed.CouponResponse;
import unnamed.ResultEvent;
import unnamed.OffersByCategorySetResult;
import unnamed.OfferConverter;
import unnamed.BusRegistry;

public class OfferLocalFavoriteDataInteractor extends Interactor {

    private boolean isUserLogged;

    /* Dependencies */
    private Mo2oApiService apiService;
    /* End of Dependencies */

    private int restaurant;

    public OfferLocalFavoriteDataInteractor(final Retrofit retrofit,
                                            final BusRegistry bus,
                                            Mo2oApiService apiService) {
        super(bus, retrofit);
        this.apiService = apiService;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException;
     * before any call the id is 0.
     */
    public void setRestaurant(Integer restaurant) {
        this.restaurant = restaurant;
    }

    public void setUserLogged(final boolean isUserLogged) {
        this.isUserLogged = isUserLogged;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchFavoriteOffers();
    }

    protected OffersByCategorySetResult fetchFavoriteOffers() {
        final SectionBody sectionBody = new SectionBody();
        sectionBody.setIdRestaurant(this.restaurant);
        // Unlike the local-offer interactor, the section name is fixed here and no device id is
        // sent.
        sectionBody.setSection("MYRESTAURANTS");
        Response<CouponResponse> response;
        if (isUserLogged) {
            response = executeCall(apiService.getUserRestaurantOffers(sectionBody));
        } else {
            response = executeCall(apiService.getRestaurantOffers(sectionBody));
        }

        OffersByCategorySetResult result = new OffersByCategorySetResult();
        if (response.isSuccessful() && response.body().getCode() == 100) {
            result.setOffersByCategory(OfferConverter.toOfferMap(response.body()));
        }
        return result;
    }
}
