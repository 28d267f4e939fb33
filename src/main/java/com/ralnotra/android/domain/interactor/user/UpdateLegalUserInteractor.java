/*
 * Sends each legal term to the server one at a time and reports, as a BooleanBodyResult, whether
 * every update was accepted. setLegalDataList must be called before buildResult. The loop stops at
 * the first rejected term, so the terms after it are never sent.
 */
package com.ralnotra.android.domain.interactor.user;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.List;

import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.BooleanBody;
import unnamed.BusRegistry;
import unnamed.LegalBody;
import unnamed.LegalTermItem;
import unnamed.BooleanBodyResult;
import unnamed.ResultEvent;

public class UpdateLegalUserInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private List<LegalTermItem> legalDataList;

    public UpdateLegalUserInteractor(BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
    }

    public void setLegalDataList(List<LegalTermItem> legalDataList) {
        this.legalDataList = legalDataList;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return updateLegalData();
    }

    protected BooleanBodyResult updateLegalData() throws Throwable {
        // This starts as true, so an empty list reports success without making any call.
        boolean updateProcess = true;
        for (LegalTermItem currentTerm : legalDataList) {
            if (!updateLegalUser(currentTerm)) {
                updateProcess = false;
                break;
            }
        }
        return new BooleanBodyResult(new BooleanBody(updateProcess));
    }

    private boolean updateLegalUser(LegalTermItem term) throws Throwable {
        // Exceptions thrown by execute are not caught here and propagate through updateLegalData
        // to the caller.
        Response<BaseResponse> serverResult = apiService.updateLegalUser(new LegalBody(term.getLegalType(), term.getLegalValue())).execute();
        if (serverResult.isSuccessful()) {
            BaseResponse response = serverResult.body();
            // A term counts as accepted only when the HTTP call succeeds and the body message is
            // exactly "OK"; a null body counts as a rejection.
            if (response != null && response.getMessage().equals("OK")) {
                return true;
            } else {
                //we return false for indicate that there is an error
                return false;
            }
        } else {
            return false;
        }
    }
}
