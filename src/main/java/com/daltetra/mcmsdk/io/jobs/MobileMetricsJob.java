/*
 * Sends one prepared metrics record through the API and only logs the result. The record is fixed
 * in the constructor. sendMobileMetricsData enqueues the request and returns at once, and nothing
 * is reported back to the caller.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one mobile metrics record.
 */
public class MobileMetricsJob {

    private Mo2oApi mo2oApi;
    private MobileMetricsData mobileMetricsData;

    public MobileMetricsJob(Mo2oApi mo2oApi, MobileMetricsData mobileMetricsData) {
        this.mo2oApi = mo2oApi;
        this.mobileMetricsData = mobileMetricsData;
    }

    public void sendMobileMetricsData() {
        Call<Void> call = mo2oApi.sendMobileMetrics(mobileMetricsData);

        // The outcome is only logged; a record that fails is not queued again.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Every status ends here, success or not, and the code shows only in debug mode.
                Log.d("Mobile metrics response " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Mobile metrics response onFailure " + t.toString());
            }
        });
    }
}
