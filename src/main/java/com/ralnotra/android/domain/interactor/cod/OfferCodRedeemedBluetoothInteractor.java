/*
 * Sends the stored unique code to the API's codRedeemedBluetooth endpoint and posts a
 * BooleanResult.
 */
package com.ralnotra.android.domain.interactor.cod;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.io.IOException;

import unnamed.CodeBody;
import unnamed.BooleanResult;
import unnamed.BusRegistry;

public class OfferCodRedeemedBluetoothInteractor extends BusInteractor {

    private Mo2oApiService mMo2oApiService;

    private String uniqueCode;

    public OfferCodRedeemedBluetoothInteractor(BusRegistry bus, Mo2oApiService mMo2oApiService) {
        super(bus);
        this.mMo2oApiService = mMo2oApiService;
    }

    @Override
    protected BooleanResult process() {
        CodeBody codeBody = new CodeBody(uniqueCode);
        BooleanResult result;
        try {
            // The result is true whenever the call completes, whatever the HTTP status or body.
            // Only an IOException, caught here rather than reaching onRun, gives false.
            mMo2oApiService.codRedeemedBluetooth(codeBody).execute().body();
            result = new BooleanResult(true);
        } catch (IOException e) {
            result = new BooleanResult(false);
        }

        return result;
    }
}
