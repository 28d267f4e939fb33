/*
 * Base for interactors that keep a Retrofit instance and run their calls through executeCall.
 */
package com.ralnotra.android.domain.interactor.common;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ResultEvent;
import unnamed.BusRegistry;

public abstract class Interactor<T extends ResultEvent> extends BusInteractor<T> {

    private final Retrofit retrofit;

    public Interactor(BusRegistry bus, Retrofit retrofit) {
        super(bus);
        this.retrofit = retrofit;
    }

    /**
     * Runs the call synchronously and always returns a Response. A non-2xx reply also has its
     * error posted as a StringIntegerResult. An IOException becomes a synthetic 400 reply with a
     * plain-text body and nothing is posted, so callers should check isSuccessful.
     */
    public Response executeCall(Call call) {
        Response response;

        try {
            response = call.execute();
            if (!response.isSuccessful()) {
                handleErrorResponse(response, retrofit);
            }
        } catch (IOException e) {
            MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
            response = Response.error(400, ResponseBody.create(mediaType, "error"));
        }

        return response;
    }

}
