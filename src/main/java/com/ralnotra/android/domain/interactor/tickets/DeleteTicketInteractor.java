/*
 * Deletes the ticket whose id was given through setId by executing a DeleteTicketRequest
 * synchronously, and reports only success or failure as a DeleteTicketResult.
 */
package com.ralnotra.android.domain.interactor.tickets;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import retrofit2.Response;

import unnamed.DeleteTicketRequest;
import unnamed.DeleteTicketResult;
import unnamed.BusRegistry;
import unnamed.ResultEvent;

public class DeleteTicketInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private String id;

    public DeleteTicketInteractor(BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        this.apiService = apiService;
    }

    /**
     * Set this before run(). The id is read only when deleteTicket builds the request, so a later
     * change affects only the next run.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public ResultEvent run() throws Throwable {
        return deleteTicket();
    }

    protected DeleteTicketResult deleteTicket() {
        DeleteTicketResult result;
        try {
            DeleteTicketRequest request = new DeleteTicketRequest(id);
            Response<?> response = this.apiService.deleteTicket(request).execute();

            // Only the HTTP status decides the outcome. The body is never read, which is why the
            // response type is left as a wildcard.
            if (response.isSuccessful()) {
                result = new DeleteTicketResult(true);
            } else {
                result = new DeleteTicketResult(false);
            }
        } catch (IOException e) {
            // A network failure is reported the same way as a non-2xx reply, so callers cannot
            // tell the two apart.
            result = new DeleteTicketResult(false);
        }
        return result;
    }
}
