/*
 * Saves a named combo of up to three item ids, together with the user, device and push token, and
 * reports whether the service replied with status "OK". Callers set every value through
 * setSaveParams before buildResult runs. The result carries a MyComboModel whose success flag
 * reflects the reply, or null after a network failure.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.MyComboModel;
import unnamed.MyComboSaveRequest;
import unnamed.MyComboSaveResponse;
import unnamed.MyComboSaveResult;

public class MyComboSaveInteractor extends BusInteractor {
    private Mo2oApiService mMo2oApiService;
    private String mIdUser;
    private String mIdDevice;
    private String mPushWooshToken;
    private String mName;
    /**
     * Item ids of the combo. At least two entries are read, and a third is sent when present.
     */
    private int[] mMyCombo;

    public MyComboSaveInteractor(BusRegistry busRegistry, Mo2oApiService mo2oApiService) {
        super(busRegistry);

        mMo2oApiService = mo2oApiService;
    }

    public void setSaveParams(String idUser, String idDevice, String pushWooshToken, String name, int[] myCombo) {
        mIdUser = idUser;
        mIdDevice = idDevice;
        mPushWooshToken = pushWooshToken;
        mName = name;
        mMyCombo = myCombo;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return saveMyCombo();
    }

    protected MyComboSaveResult saveMyCombo() {
        MyComboModel myCombo = new MyComboModel();

        // Only the first three entries are sent. With {4, 7, 9} the request gets 4, 7 and 9; with
        // {4, 7} the third slot is null. Any entries past the third are ignored.
        MyComboSaveRequest requestMyCombo = mMyCombo.length > 2 ? new MyComboSaveRequest(mIdUser, mIdDevice, mPushWooshToken, mName, mMyCombo[0], mMyCombo[1], mMyCombo[2]) :
                                            new MyComboSaveRequest(mIdUser, mIdDevice, mPushWooshToken, mName, mMyCombo[0], mMyCombo[1], null);

        try {
            MyComboSaveResponse response = mMo2oApiService.saveMyCombo(requestMyCombo).execute().body();
            // With no body, success keeps whatever value a new MyComboModel starts with, and the
            // result is still returned non-null.
            if (response != null) {
                myCombo.setSuccess(response.getStatus().equals("OK"));
            }

            return new MyComboSaveResult(myCombo);
        } catch (IOException e) {
            return new MyComboSaveResult(null);
        }
    }
}
