/*
 * Uploads a ticket photo as a multipart request and turns the server's reply into a
 * SendTicketScanResult. setPhotoPath sets the file. sendScan calls uploadTicket and then toResult,
 * which maps status 100 to statusOf(0) and status 400 to statusOf(3) with a false flag.
 * uploadTicket returns null when no photo was set, when execute() throws an IOException, or when
 * the reply has no body, and all three end as the plain failure result.
 */
package com.ralnotra.android.domain.interactor.tickets;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.OtpResponse;
import okhttp3.RequestBody;
import unnamed.SendTicketScanResult;
import unnamed.StatusFactory;
import unnamed.TicketFileUtils;

public class SendTicketScanInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private File filePhoto;
    private final StatusFactory statusFactory;

    public SendTicketScanInteractor(BusRegistry busRegistry, Mo2oApiService apiService,
            StatusFactory statusFactory) {
        super(busRegistry);
        this.apiService = apiService;
        this.statusFactory = statusFactory;
    }

    /**
     * Only builds the File object; nothing here checks that the path exists.
     */
    public void setPhotoPath(String photoPath) {
        filePhoto = new File(photoPath);
    }

    @Override
    public ResultEvent run() throws Throwable {
        return sendScan();
    }

    protected SendTicketScanResult sendScan() {
        OtpResponse response = uploadTicket();
        return toResult(response);
    }

    // A missing response is a failure; status codes other than 100 and 400 give no result
    private SendTicketScanResult toResult(OtpResponse response) {
        if (response != null) {
            if (response.getStatusCode() == 100) {
                return new SendTicketScanResult(statusFactory.statusOf(0));
            } else if (response.getStatusCode() == 400) {
                return new SendTicketScanResult(statusFactory.statusOf(3), false);
            } else {
                return null;
            }
        }
        return new SendTicketScanResult(false);
    }

    private OtpResponse uploadTicket() {
        OtpResponse ticketDataResponse = null;
        // filePhoto is null only if setPhotoPath was never called, and then no request is sent at
        // all.
        if (filePhoto != null) {
            String fileName = filePhoto.getName();
            // The value produced by TicketFileUtils.encoder is sent as the first argument of
            // sendTicket, separately from the file part.
            String filePath = TicketFileUtils.encoder.encode(filePhoto);

            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), filePhoto);
            // The whole file becomes the body of a form field named ticket, which carries the
            // file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("ticket", fileName, body);

            try {
                Call<OtpResponse> otpResponseCall = apiService.sendTicket(filePath, part);
                // A missing body is not replaced with the HTTP code here, so a non-2xx reply,
                // whose body Retrofit leaves null, ends as the failure result.
                ticketDataResponse = otpResponseCall.execute().body();
            } catch (IOException ex) {
                Log.e(ex.getMessage());
            }
        }

        return ticketDataResponse;
    }
}
