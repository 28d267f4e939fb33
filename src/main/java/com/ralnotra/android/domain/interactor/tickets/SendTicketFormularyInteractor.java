/*
 * Submits a ticket's date, store, amount and number and turns the server's reply into a
 * SendTicketFormularyResult. sendFormulary calls addTicket, which copies those fields from the
 * TicketData given through setTicketData into a TicketFormularyRequest, executes it synchronously,
 * and returns an OtpResponse. toResult then maps that response to a result. When the reply has no
 * body, addTicket builds an OtpResponse from the HTTP code and message instead, so only an
 * IOException leaves the response null.
 */
package com.ralnotra.android.domain.interactor.tickets;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.OtpResponse;
import unnamed.SendTicketFormularyResult;
import unnamed.StatusFactory;
import unnamed.TicketData;
import unnamed.TicketFormularyRequest;

public class SendTicketFormularyInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private TicketData ticketData;
    private final StatusFactory statusFactory;

    public SendTicketFormularyInteractor(BusRegistry busRegistry, Mo2oApiService apiService,
            StatusFactory statusFactory) {
        super(busRegistry);
        this.apiService = apiService;
        this.statusFactory = statusFactory;
    }

    /**
     * Must be set before run(), because addTicket reads every request field from this object.
     */
    public void setTicketData(TicketData ticketData) {
        this.ticketData = ticketData;
    }

    @Override
    public ResultEvent run() throws Throwable {
        return sendFormulary();
    }

    protected SendTicketFormularyResult sendFormulary() {
        OtpResponse response = addTicket();
        return toResult(response);
    }

    // A missing response is a failure; status codes other than 100 and 400 give no result
    private SendTicketFormularyResult toResult(OtpResponse response) {
        if (response != null) {
            if (response.getStatusCode() == 100) {
                // Success uses statusOf(0) with the single-argument constructor. The 400 case
                // below uses statusOf(3) and passes false explicitly.
                return new SendTicketFormularyResult(statusFactory.statusOf(0));
            } else if (response.getStatusCode() == 400) {
                return new SendTicketFormularyResult(statusFactory.statusOf(3), false);
            } else {
                return null;
            }
        }
        // Reached only when addTicket hit an IOException, because a bodiless reply is still
        // wrapped in a non-null OtpResponse.
        return new SendTicketFormularyResult(false);
    }

    private OtpResponse addTicket() {
        OtpResponse otpResponse = null;
        try {
            TicketFormularyRequest ticketFormularyRequest = new TicketFormularyRequest();
            ticketFormularyRequest.setDate(ticketData.getDate());
            ticketFormularyRequest.setStore(ticketData.getStore());
            ticketFormularyRequest.setAmount(ticketData.getAmount());
            ticketFormularyRequest.setNumber(ticketData.getNumber());

            Call<OtpResponse> addTicketCall =
                    apiService.addTicket(ticketFormularyRequest);

            Response<OtpResponse> otpRetrofitResponse = addTicketCall.execute();

            // A bodiless reply, such as any non-2xx status, becomes an OtpResponse built from the
            // HTTP code and message, so it reaches toResult as a non-null response instead of the
            // null used for I/O failures.
            if (otpRetrofitResponse.body() != null) {
                otpResponse = otpRetrofitResponse.body();
            } else {
                otpResponse = new OtpResponse(otpRetrofitResponse.code(),
                        otpRetrofitResponse.message());
            }

        } catch (IOException ex) {
            // The exception is only logged. otpResponse stays null, and toResult turns that into
            // the plain failure result.
            Log.e(ex.getMessage());
        }
        return otpResponse;
    }
}
