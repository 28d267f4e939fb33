/*
 * Fetches the application's configuration for one language and delivers it, or null, to a
 * listener. getConfigFile enqueues an asynchronous Retrofit call built from the constructor's
 * arguments, and exactly one of the two callbacks then calls the listener. A RESPONSE_OK reply
 * passes its body as it is. Any other code, or a transport failure, passes null.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.io.EnviromentApi;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests the application's configuration file and hands it to the listener.
 */
public class ConfigFileJob {

    private EnviromentApi enviromentApi;
    private String appId;
    private String languageCode;
    /**
     * Must not be null, because both callbacks call it without a check.
     */
    private IConfigFileFinish iConfigFileFinish;

    public ConfigFileJob(EnviromentApi enviromentApi, String appId, String languageCode,
                         IConfigFileFinish iConfigFileFinish) {
        this.enviromentApi = enviromentApi;
        this.appId = appId;
        this.languageCode = languageCode;
        this.iConfigFileFinish = iConfigFileFinish;
    }

    public void getConfigFile() {
        // Each call builds a new request, so calling getConfigFile twice fetches twice and reports
        // twice.
        Call<ConfigData> call = enviromentApi.getConfigFile(appId, languageCode);

        call.enqueue(new Callback<ConfigData>() {
            @Override
            public void onResponse(Call<ConfigData> call, Response<ConfigData> response) {
                // Only status 200 passes the configuration; anything else passes null.
                if (response.code() == RequestMCM.RESPONSE_OK) {
                    iConfigFileFinish.onFinishConfigFile(response.body());
                } else {
                    // This is logged only while Log.DEBUG_MODE is on. The listener never sees the
                    // code, only the same null as on failure.
                    Log.d("Config file response " + response.code());
                    iConfigFileFinish.onFinishConfigFile(null);
                }
            }

            @Override
            public void onFailure(Call<ConfigData> call, Throwable t) {
                Log.e("Config file failed " + t.toString());
                iConfigFileFinish.onFinishConfigFile(null);
            }
        });
    }
}
