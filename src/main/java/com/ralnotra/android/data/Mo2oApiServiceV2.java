package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.AlertDeliveryRequest;
import unnamed.CheckDeliveryRequest;
import unnamed.CheckDeliveryResponse;
import unnamed.CredentialsRequest;
import unnamed.DailyOfferRequest;
import unnamed.DailyOfferResponse;
import unnamed.OtpResponse;
import unnamed.ProfileResponse;
import unnamed.RegisterRequest;
import unnamed.RegisterResponse;

/**
 * Every call is a JSON POST to a path relative to the Retrofit base URL.
 */
public interface Mo2oApiServiceV2 {
	@POST("register") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<RegisterResponse> register(@Body RegisterRequest params);
	
	@POST("login") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProfileResponse> login(@Body CredentialsRequest params);
	
	@POST("acceptTerms") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProfileResponse> acceptTerms(@Body CredentialsRequest params);
	
	@POST("getProfile") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<ProfileResponse> getProfile();
	
	@POST("getDailyOffer") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<DailyOfferResponse> getDailyOffer(@Body DailyOfferRequest params);
	
	/**
	 * Responds with OtpResponse, the same type the geofencing endpoint returns.
	 */
	@POST("alertDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> alertDelivery(@Body AlertDeliveryRequest params);
	
	@POST("checkDelivery") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<CheckDeliveryResponse> checkDelivery(@Body CheckDeliveryRequest params);
}
