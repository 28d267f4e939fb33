/*
 * Loads the user's tickets from the API and returns them as a GetTicketsResult wrapping a
 * TicketsData of ticket entries and loyalty levels. The tickets in the reply feed two mappings.
 * TicketMapper.toLevels combines them with the loyalty level of the profile loaded from
 * UserProfileRepository, and toTicketData maps them using the StatusFactory. A missing body or a
 * status other than 100 still gives a result, holding empty lists, while an IOException gives a
 * result holding null.
 */
package com.ralnotra.android.domain.interactor.tickets;

import com.ralnotra.android.data.Level;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.GetTicketsResponse;
import unnamed.GetTicketsResult;
import unnamed.ResultEvent;
import unnamed.StatusFactory;
import unnamed.TicketMapper;
import unnamed.TicketData;
import unnamed.TicketsData;
import unnamed.UserProfileRepository;

public class GetTicketsInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private StatusFactory statusFactory;
    private final UserProfileRepository userDataDelegate;

    public GetTicketsInteractor(BusRegistry busRegistry, Mo2oApiService apiService,
            UserProfileRepository userDataDelegate, StatusFactory statusFactory) {
        super(busRegistry);
        this.apiService = apiService;
        this.userDataDelegate = userDataDelegate;
        this.statusFactory = statusFactory;
    }

    @Override
    public ResultEvent run() throws Throwable {
        return getTickets();
    }

    protected GetTicketsResult getTickets() {
        GetTicketsResult result;

        try {
            Call<GetTicketsResponse> getTicketsCall = apiService.getTickets(new Object());
            Response<GetTicketsResponse> response = getTicketsCall.execute();
            // The HTTP status is not checked. A non-2xx reply has a null body in Retrofit, so it
            // lands in the empty-list case below.
            GetTicketsResponse getTicketsResponse = response.body();

            ArrayList<Level> levels = new ArrayList<>();
            ArrayList<TicketData> ticketDatas = new ArrayList<>();

            // Without a valid response the lists stay empty
            if (getTicketsResponse != null && getTicketsResponse.getStatusCode() == 100) {
                // The profile is loaded only on this path, so a rejected response never touches
                // the repository.
                levels = TicketMapper.toLevels(
                        getTicketsResponse.getTickets(),
                        userDataDelegate.loadProfile().getLoyaltyLevel()
                );

                ticketDatas = TicketMapper.toTicketData(
                        getTicketsResponse.getTickets(),
                        statusFactory
                );
            }
            // Built on every non-exception path, so a rejected reply yields two empty lists rather
            // than null.
            TicketsData ticketsData = new TicketsData(ticketDatas, levels);
            result = new GetTicketsResult(ticketsData);
        } catch (IOException e) {
            // A null TicketsData marks a network failure, unlike the empty lists that a rejected
            // reply produces.
            result = new GetTicketsResult(null);
        }

        return result;
    }
}
