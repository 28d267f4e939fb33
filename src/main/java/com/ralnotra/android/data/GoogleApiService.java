/*
 * Retrofit endpoint that asks for directions between an origin and a destination; the returned
 * Call sends nothing until it is executed or enqueued.
 */
package com.ralnotra.android.data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.RouteList;

public interface GoogleApiService {

    @GET("directions/json?sensor=false&region=es")
    Call<RouteList> getRoute(@Query("origin") String origin, @Query("destination") String destination);
}
