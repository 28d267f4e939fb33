/*
 * Requests the names in the combo news and returns them in a MyComboNewsResult event. The request
 * body is an empty Object, so the call uses no state set by the caller.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.MyComboNewsResponse;
import unnamed.MyComboNewsResult;

public class MyComboGetNewsInteractor extends BusInteractor {
    private Mo2oApiService mMo2oApiService;

    public MyComboGetNewsInteractor(BusRegistry busRegistry, Mo2oApiService mo2oApiService) {
        super(busRegistry);

        mMo2oApiService = mo2oApiService;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadMyComboNews();
    }

    protected MyComboNewsResult loadMyComboNews() {

        try {
            Object request = new Object();
            Call<MyComboNewsResponse> comboNewsResponseCall = mMo2oApiService.getNewsMyCombo(request);
            MyComboNewsResponse response = comboNewsResponseCall.execute().body();
            // The IOException path returns a result wrapping null. Here a missing body or a status
            // other than "OK" makes the method itself return null.
            MyComboNewsResult result = null;

            if(response != null && response.getStatus().equals("OK")){
                // The chain getData().getMyCombo().getNames() is read without null checks, so an
                // "OK" reply must carry all three levels.
                ArrayList<String> items = response.getData().getMyCombo().getNames();
                result = new MyComboNewsResult(items);
                result.setItems(items);
            }

            return result;
        } catch (IOException e) {
            return new MyComboNewsResult(null);
        }
    }
}
