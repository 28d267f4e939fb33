/*
 * Retrofit contract for one JSON POST to the notificationsGeofencing path, which sends a request
 * body and decodes the reply as OtpResponse.
 */
package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.GeofencingNotificationRequest;
import unnamed.OtpResponse;

public interface GeofencingApiService {
	@POST("notificationsGeofencing") @Headers({"Content-Type: application/json", "Accept: application/json"})
	Call<OtpResponse> notificationsGeofencing(@Body GeofencingNotificationRequest params);
}
