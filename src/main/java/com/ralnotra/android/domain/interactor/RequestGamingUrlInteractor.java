/*
 * Fetches a gaming URL from the remote API and wraps it in a StringEvent. The call is synchronous,
 * and an IOException from it propagates to the caller.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.StringEvent;
import unnamed.UrlResponse;

/**
 * Interactor to request gaming url
 */
public class RequestGamingUrlInteractor extends BusInteractor {
    private Mo2oApiService mApiService;

    public RequestGamingUrlInteractor(BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        mApiService = apiService;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return requestGamingUrl();
    }

    protected StringEvent requestGamingUrl() throws IOException {
        Response<UrlResponse> response = mApiService.gaming().execute();
        if (response.isSuccessful()) {
            UrlResponse proxyResponse = response.body();
            // Only a non-null body with code 100 yields the URL and true. An HTTP error, an empty
            // body or any other code gives null and false, so callers must check the flag before
            // using the string.
            if (proxyResponse != null && proxyResponse.getCode() == 100) {
                return new StringEvent(proxyResponse.response.url, true);
            } else {
                return new StringEvent(null, false);
            }
        } else {
            return new StringEvent(null, false);
        }
    }
}
