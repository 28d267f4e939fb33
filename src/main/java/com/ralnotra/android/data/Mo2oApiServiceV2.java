/*
 * Retrofit contract for seven JSON POST endpoints covering registration, login, terms acceptance,
 * profile, daily offer and delivery checks. Each method returns an unexecuted Call that the caller
 * runs with execute or enqueue. The relative paths resolve against the base URL of the Retrofit
 * instance that builds the proxy.
 */
package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.LoginBody;
import unnamed.AddressBody;
import unnamed.DeliveryPartnersResponse;
import unnamed.SocialLoginBody;
import unnamed.DeviceIdBody;
import unnamed.OffersResponse;
import unnamed.OtpResponse;
import unnamed.PlacesResponse;
import unnamed.RegisterBody;
import unnamed.EmptyResponse;

public interface Mo2oApiServiceV2 {
	@POST("register") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<EmptyResponse> register(@Body RegisterBody params);
	
	@POST("login") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> login(@Body SocialLoginBody params);
	
	@POST("acceptTerms") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> acceptTerms(@Body SocialLoginBody params);
	
	/**
	 * Declared without a body parameter, so the POST is sent with no request body. The reply is
	 * read as PlacesResponse, the same type login and acceptTerms return.
	 */
	@POST("getProfile") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<PlacesResponse> getProfile();
	
	@POST("getDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OffersResponse> getDailyOffer(@Body DeviceIdBody params);
	
	@POST("alertDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> alertDelivery(@Body LoginBody params);
	
	@POST("checkDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DeliveryPartnersResponse> checkDelivery(@Body AddressBody params);
}
