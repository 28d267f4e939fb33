/*
 * Sends a vote to the API in one synchronous call on the job thread and turns the reply into a
 * StatusEvent whose flag is true only when the reply body carries the message "OK".
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.StatusData;
import unnamed.StatusEvent;
import unnamed.VoteBody;
import unnamed.BusRegistry;

public class SendVoteInteractor extends BusInteractor {

    private Mo2oApiService mMo2oApiService;

    private String idVote;
    private String choice;
    private int cat0;
    private int cat1;
    private int cat2;
    private int cat3;

    private String email;
    private String pushwooshToken;
    private String deviceId;

    public SendVoteInteractor(BusRegistry bus, Mo2oApiService mMo2oApiService) {
        super(bus);
        this.mMo2oApiService = mMo2oApiService;
    }

    @Override
    protected StatusEvent process() throws Throwable {
        VoteBody body = new VoteBody(email, idVote, choice, cat0, cat1, cat2, cat3, pushwooshToken, deviceId);

        // execute() blocks here. An IOException propagates to BusInteractor.onRun, which posts an
        // ErrorEvent instead of this status.
        Response<BaseResponse> response = mMo2oApiService.vote(body).execute();

        BaseResponse body1 = response.body();
        boolean success = false;
        // Retrofit leaves body() null for non-2xx replies, so those end with success false. The
        // event is still posted.
        if (body1 != null) {
            success = body1.getMessage().equals("OK");
        }

        StatusEvent event = new StatusEvent(new StatusData(success));

        return event;
    }
}
