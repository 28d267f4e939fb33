/*
 * Retrofit contract for two body-less GET calls whose replies use the same OffersResponse and
 * StoreResponse types as the POST offer endpoints, so their results fit wherever those results are
 * used.
 */
package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import unnamed.OffersResponse;
import unnamed.StoreResponse;

public interface Mo2oContingencyPlan {
	@GET("getCalendarOffersContigencyPlan") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OffersResponse> getDailyOffer();
	
	@GET("getLoyaltyOffersContigencyPlan") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<StoreResponse> getLoyaltyOffers();
}
