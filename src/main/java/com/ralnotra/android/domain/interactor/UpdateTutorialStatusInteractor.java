/*
 * Reports a tutorial's status and position for the current device to the server. prepareRequest
 * builds the request body and must run before the job, since process sends whatever body is
 * stored.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import unnamed.TutorialProgressBody;
import unnamed.DeviceIdProvider;
import unnamed.IntegerValueResult;
import unnamed.BusRegistry;

public class UpdateTutorialStatusInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private TutorialProgressBody updateTutorialRequest;

    public UpdateTutorialStatusInteractor(BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
    }

    public void prepareRequest(DeviceIdProvider deviceIdProvider, int tutorialId, int status, int position) {
        updateTutorialRequest = new TutorialProgressBody();
        updateTutorialRequest.setDeviceId(deviceIdProvider.getDeviceId());
        updateTutorialRequest.setTutorialId(tutorialId);
        updateTutorialRequest.setStatus(status);
        updateTutorialRequest.setPosition(position);
    }

    @Override
    protected IntegerValueResult process() {
        // The result always holds 0. The reply is never read and a failed call is swallowed, so
        // the caller cannot tell success from failure by this value.
        int status = 0;

        try {
            apiService.updateTutorialStatus(updateTutorialRequest).execute();
        } catch (Exception e) {
            return new IntegerValueResult(status);
        }

        return new IntegerValueResult(status);
    }
}
