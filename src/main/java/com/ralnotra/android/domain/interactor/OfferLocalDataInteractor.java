/*
 * Requests the offers of one section for a restaurant and groups them by category through
 * OfferConverter. Setters configure the restaurant id, section name, device id and logged state,
 * and every value persists across runs. The logged state selects between the user and the
 * anonymous restaurant-offer endpoints, and the base-class executeCall runs the chosen call. The
 * category map is set only for a successful response with code 100.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.Interactor;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.SectionBody;
import unnamed.CouponResponse;
import unnamed.ResultEvent;
import unnamed.OffersByCategoryResult;
import unnamed.OfferConverter;
import unnamed.BusRegistry;

public class OfferLocalDataInteractor extends Interactor {

    /* Dependencies */
    private Mo2oApiService apiService;
    /* End of Dependencies */
    private boolean isUserLogged;
    /**
     * Default section name, replaced by setSectionName.
     */
    private String sectionMyMcDonalds = "MYMCDONALDS";
    private Integer restaurantId;
    private List<Integer> restaurants;
    private String deviceId;

    public OfferLocalDataInteractor(final Retrofit retrofit,
                                    final BusRegistry bus,
                                    Mo2oApiService apiService) {
        super(bus, retrofit);
        this.apiService = apiService;
    }

    public void setRestaurantId(final Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setUserLogged(final boolean isUserLogged) {
        this.isUserLogged = isUserLogged;
    }

    public void setSectionName(final String section) {
        sectionMyMcDonalds = section;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchLocalOffers();
    }

    protected OffersByCategoryResult fetchLocalOffers() {
        final SectionBody sectionBody = new SectionBody();
        // A restaurant list, when non-null, is sent instead of the single restaurantId.
        if (restaurants != null)
            sectionBody.setIdRestaurant(restaurants);
        else
            sectionBody.setIdRestaurant(restaurantId);
        sectionBody.setSection(sectionMyMcDonalds);
        sectionBody.setDeviceId(deviceId);
        Response<CouponResponse> response;
        if (isUserLogged) {
            response = executeCall(apiService.getUserRestaurantOffers(sectionBody));
        } else {
            response = executeCall(apiService.getRestaurantOffers(sectionBody));
        }

        OffersByCategoryResult result = new OffersByCategoryResult();
        // The body is read only after isSuccessful passes, and its code must be 100 for the map to
        // be set; otherwise the result is returned without a category map.
        if (response.isSuccessful() && response.body().getCode() == 100) {
            result.setOffersByCategory(OfferConverter.toOfferMap(response.body()));
        }
        return result;
    }

}
