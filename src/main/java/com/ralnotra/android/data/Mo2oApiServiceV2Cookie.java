/*
 * Retrofit contract with a single body-less JSON POST to getProfile, decoded as PlacesResponse.
 */
package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.PlacesResponse;

public interface Mo2oApiServiceV2Cookie {
	@POST("getProfile") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> getProfile();
}
