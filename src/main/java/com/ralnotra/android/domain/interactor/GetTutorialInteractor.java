/*
 * Downloads the tutorial screens for a device and converts them into a TutorialResult. configure
 * must be called before a run; it supplies the device id and chooses between the loyalty endpoint
 * (logged in) and the plain one. Code 100 fills the tutorial. The ban, internal-error and
 * no-tutorial codes, a missing body or screens, and any exception set the step to 1000 instead.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import retrofit2.Response;

import unnamed.DeviceBody;
import unnamed.ReceiptResponse;
import unnamed.ResultEvent;
import unnamed.TutorialResult;
import unnamed.TutorialConverter;
import unnamed.BusRegistry;

public class GetTutorialInteractor extends BusInteractor {

    /* Dependencies */
    private Mo2oApiService apiService;
    /* End of dependencies */
    private boolean isLogged;
    private String deviceId;

    public GetTutorialInteractor(final BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
    }

    /**
     * Parameters stay on the instance across runs until configure is called again.
     */
    public void configure(final String deviceId, final boolean isLogged) {
        this.deviceId = deviceId;
        this.isLogged = isLogged;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchTutorial();
    }

    protected TutorialResult fetchTutorial() {
        final TutorialResult result = new TutorialResult();
        Response<ReceiptResponse> responseBody;
        TutorialData tutorial = null;
        try {
            if (isLogged)
                responseBody = apiService.getTutorialByLoyalty(new DeviceBody(deviceId)).execute();
            else
                responseBody = apiService.getTutorial(new DeviceBody(deviceId)).execute();
            final ReceiptResponse body = responseBody.body();
            // Screens must be present before any code is inspected; a body without them goes
            // straight to step 1000.
            if (body != null && body.getResponse().getTutorialScreens() != null) {
                // A code other than 100, 403, 500 or 404 touches neither tutorial nor step, so the
                // result carries a null tutorial and the default step.
                if(body.getCode() == 100) {
                    tutorial = TutorialConverter.toTutorial(body.getResponse());
                } else if(body.getCode() == BAN
                        || body.getCode() == INTERNAL_ERROR
                        || body.getCode() == NO_TUTORIAL) {
                    result.setStep(1000);
                }
            } else {
                result.setStep(1000);
            }
            // Reached on every non-exception path, so the tutorial is null unless code 100 was
            // converted.
            result.setTutorial(tutorial);
        } catch (Exception ex) {
            result.setStep(1000);
        }
        return result;
    }

    //region Members
    private static final int NO_TUTORIAL = 404;
    /**
     * These values are compared against the code inside the response body, not the HTTP status of
     * the response.
     */
    private static final int BAN = 403;
    private static final int INTERNAL_ERROR = 500;
    //endregion
}
