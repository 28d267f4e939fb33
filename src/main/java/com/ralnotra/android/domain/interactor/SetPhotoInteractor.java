/*
 * Uploads a new profile photo, or deletes the current one when no file is set, and copies the
 * returned photo URL into the stored profile. setPhotoFile chooses the branch before buildResult
 * runs: a file is sent as a multipart part named "photo", and null calls deletePhoto. Both replies
 * share one PhotoResponse path that ends in a SetPhotoResult with the URL and code, or with code 0
 * after an I/O failure.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.File;
import java.io.IOException;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.PhotoResponse;
import unnamed.SetPhotoResult;
import unnamed.UserProfileRepository;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SetPhotoInteractor extends BusInteractor {
    private Mo2oApiService mApiService;
    private UserProfileRepository mUserDataDelegate;
    private File filePhoto;

    public SetPhotoInteractor(BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);

        mApiService = apiService;
        // The profile repository is created here, while the API service is passed in.
        mUserDataDelegate = new UserProfileRepository();
    }

    public void setPhotoFile(File filePhoto) {
        this.filePhoto = filePhoto;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return uploadPhoto();
    }

    protected SetPhotoResult uploadPhoto() {
        SetPhotoResult setPhotoResult;

        try {
            PhotoResponse response;

            if (filePhoto != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), filePhoto);
                MultipartBody.Part part = MultipartBody.Part.createFormData("photo", filePhoto.getName(), requestBody);
                response = mApiService.setPhoto(part).execute().body();
            }
            else {
                // Without a file the current photo is deleted
                Object deletePhotoRequest = new Object();
                response = mApiService.deletePhoto(deletePhotoRequest).execute().body();
            }

            if (response == null) {
                // Turning a missing body into an IOException sends it to the catch below, which
                // gives the same code-0 result as a network failure.
                throw new IOException("Empty response body");
            }

            if (response.getCode() == 100) {
                UserProfileData userProfileData = mUserDataDelegate.loadProfile();
                String photoUrl = response.getData().getPhotoUrl();
                // A null URL is stored as an empty string, so on this path neither the profile nor
                // the result holds null.
                if (photoUrl == null) {
                    photoUrl = "";
                }
                userProfileData.setPhotoUrl(photoUrl);
                mUserDataDelegate.saveProfile(userProfileData);
                setPhotoResult = new SetPhotoResult(photoUrl, true, response.getCode());
            }
            else {
                setPhotoResult = new SetPhotoResult(null, false, response.getCode());
            }
        } catch (IOException e) {
            setPhotoResult = new SetPhotoResult(null, false, 0);
        }
        return setPhotoResult;
    }
}
