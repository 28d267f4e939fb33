/*
 * Loads a user's saved combos by id and maps the reply to a list of MyCombo inside a
 * MyComboResult. The user id must be set through setIdUser before buildResult runs. A network
 * failure returns a result holding null instead of propagating.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.MyCombo;
import unnamed.MyComboMapper;
import unnamed.MyComboRequest;
import unnamed.MyComboResponse;
import unnamed.MyComboResult;

public class MyComboGetInteractor extends BusInteractor {
    private Mo2oApiService mMo2oApiService;
    private String mIdUser;

    public MyComboGetInteractor(BusRegistry busRegistry, Mo2oApiService mo2oApiService) {
        super(busRegistry);

        mMo2oApiService = mo2oApiService;
    }

    public void setIdUser(String idUser) {
        mIdUser = idUser;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadMyCombo();
    }

    protected MyComboResult loadMyCombo() {
        MyComboRequest requestMyCombo = new MyComboRequest(mIdUser);

        try {
            MyComboResponse response = mMo2oApiService.getMyCombo(requestMyCombo).execute().body();
            // The body, which is null when the reply carries none, goes to MyComboMapper without a
            // check, so what happens with a null body depends on that mapper.
            ArrayList<MyCombo> myCombo = MyComboMapper.map(response);
            return new MyComboResult(myCombo);
        } catch (IOException e) {
            return new MyComboResult(null);
        }
    }
}
