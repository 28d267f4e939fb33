/*
 * Uploads a photo as a multipart part and maps the server reply into a StringIndexResult.
 * buildResult runs loadLandingPromo, which blocks on the call and chooses the result from the body
 * code. When there is no body it uses the HTTP status instead.
 */
package com.ralnotra.android.domain.interactor.promos.christmas_promo;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.DataResponse;
import unnamed.ResultEvent;
import unnamed.StringIndexResult;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GetLandingInteractor extends BusInteractor {

    private Mo2oApiService mApiService;
    private Application mContext;
    private File filePhoto;

    public GetLandingInteractor(Application context, BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        mApiService = apiService;
        mContext = context;
    }

    /**
     * Stores the file that the next loadLandingPromo call uploads.
     */
    public void setFilePhoto(File filePhoto) {
        this.filePhoto = filePhoto;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadLandingPromo();
    }

    /**
     * Sends filePhoto as a multipart/form-data upload and returns the landing URL from the
     * response. setFilePhoto must be called before this runs.
     */
    protected StringIndexResult loadLandingPromo() {
        StringIndexResult result;

        try {
            DataResponse dataResponse = null;

            // The whole file becomes the request body, with media type multipart/form-data.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filePhoto);

            // The server receives the file under the form field "photo", with the file's own name.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("photo", filePhoto.getName(), requestFile);

            Response<DataResponse> response = null;
            response = mApiService.getLangingPromo(body).execute();
            dataResponse = response.body();
            // Retrofit leaves body() null for non-2xx replies, so in that case the HTTP status is
            // reported, for example 404.
            if (dataResponse == null) {
                result = new StringIndexResult(null, false, response.code());
            } else if (dataResponse.getCode() == 100) {
                String url = dataResponse.getResponse().getUrl();
                // A null URL is replaced by an empty string, so a success result never carries
                // null.
                url = url == null ? "" : url;
                result = new StringIndexResult(url, true, dataResponse.getCode());
            } else {
                // Any body code other than 100 is passed through with a null URL.
                result = new StringIndexResult(null, false, dataResponse.getCode());
            }
        } catch (IOException e) {
            // Any I/O failure maps to code 0.
            result = new StringIndexResult(null, false, 0);
        }
        return result;
    }
}
