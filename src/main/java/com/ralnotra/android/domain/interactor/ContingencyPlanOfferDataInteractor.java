/*
 * Fetches loyalty offers from the contingency service and wraps them in an OfferListResult. A body
 * with code 100 is converted with OfferConverter. A missing body or any other code leaves the
 * offers null. A network failure posts a failure on the bus and still returns the result without
 * offers.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oContingencyPlan;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import unnamed.OfferConverter;
import unnamed.OfferListResult;
import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.StoreResponse;

public class ContingencyPlanOfferDataInteractor extends BusInteractor {
    private Mo2oContingencyPlan apiService;

    public ContingencyPlanOfferDataInteractor(BusRegistry busRegistry, Mo2oContingencyPlan apiService) {
        super(busRegistry);

        this.apiService = apiService;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadContingencyOffers();
    }

    protected OfferListResult loadContingencyOffers() {
        OfferListResult result = new OfferListResult();
        try {
            StoreResponse response = apiService.getLoyaltyOffers().execute().body();
            // Checking response for null first keeps a reply without a body from throwing before
            // getCode is read.
            result.setOffers(response != null && response.getCode() == 100 ? OfferConverter.toOffers(response) : null);
        } catch (IOException e) {
            postFailure();
        }

        return result;
    }
}
