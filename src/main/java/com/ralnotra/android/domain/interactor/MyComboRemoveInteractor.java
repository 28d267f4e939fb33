/*
 * Deletes one saved combo for a user and reports the outcome as a MyComboRemoveResult.
 * setRemoveParams must supply the user id and the combo id before buildResult runs, and both go
 * unchanged into MyComboRemoveRequest. The reply is read as an OtpResponse, and only its code is
 * used.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.MyCombo;
import unnamed.MyComboRemoveRequest;
import unnamed.MyComboRemoveResult;
import unnamed.OtpResponse;

public class MyComboRemoveInteractor extends BusInteractor {
    private Mo2oApiService mMo2oApiService;
    private String mIdUser;
    /**
     * This field is boxed, so an id that was never set stays null and is passed to the request as
     * null.
     */
    private Integer mIdMyCombo;

    public MyComboRemoveInteractor(BusRegistry busRegistry, Mo2oApiService mo2oApiService) {
        super(busRegistry);

        mMo2oApiService = mo2oApiService;
    }

    public void setRemoveParams(String idUser, Integer idMyCombo) {
        mIdUser = idUser;
        mIdMyCombo = idMyCombo;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return removeMyCombo();
    }

    protected MyComboRemoveResult removeMyCombo() {
        // This object is built before the call only to mark a code-100 outcome, and none of its
        // fields are filled here.
        MyCombo myCombo = new MyCombo();

        MyComboRemoveRequest requestMyCombo = new MyComboRemoveRequest(mIdUser, mIdMyCombo);

        try {
            // Only a body with code 100 gives a freshly constructed MyCombo. No body or any other
            // code gives a result holding null, as a failed call does.
            OtpResponse response = mMo2oApiService.removeMyCombo(requestMyCombo).execute().body();
            return new MyComboRemoveResult(response != null && response.getCode() == 100 ? myCombo : null);
        } catch (IOException e) {
            return new MyComboRemoveResult(null);
        }
    }
}
