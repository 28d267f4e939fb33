package com.daltetra.mcmsdk.io;

import com.daltetra.mcmsdk.datamodel.ConfigData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server of the chosen environment, which serves the configuration file. The path is
 * relative to the base URL RequestMCM gives.
 */
public interface EnviromentApi {

    /**
     * The configuration file of the application in the given language.
     */
    @GET("config")
    Call<ConfigData> getConfigFile(@Query("appId") String appId,
                                   @Query("language") String language);
}
