/*
 * Registers a child's name, tag and level through the API, stores the registered child locally,
 * and returns it in a RegisterKidResult. The KidData given through setKidData is sent
 * synchronously. On a 2xx reply, KidMapper maps the body twice: once into a form for
 * PersistKidData.storeToDatabase, and once into the result with success true. A non-2xx reply or
 * an IOException gives a result with no child and success false.
 */
package com.ralnotra.android.domain.interactor.user;

import com.ralnotra.android.data.KidData;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistKidData;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.KidMapper;
import unnamed.RegisterChildrenRequest;
import unnamed.RegisterChildrenResponse;
import unnamed.RegisterKidResult;

public class RegisterKidInteractor extends BusInteractor {

    private Mo2oApiService apiService;
    private KidData kidData;

    public RegisterKidInteractor(BusRegistry busRegistry, Mo2oApiService apiService) {
        super(busRegistry);
        this.apiService = apiService;
    }

    /**
     * Must be called before run(), because registerKid reads the name, tag and level from this
     * object.
     */
    public void setKidData(KidData kidData) {
        this.kidData = kidData;
    }

    @Override
    public ResultEvent run() throws Throwable {
        return registerKid();
    }

    protected RegisterKidResult registerKid() throws Throwable {
        RegisterKidResult registerKidResult;
        try {
            Response<RegisterChildrenResponse> registerChildrenResponse = apiService.registerChildren(
                    new RegisterChildrenRequest(kidData.getName(), kidData.getTag(), kidData.getLevel())
            ).execute();

            if (registerChildrenResponse.isSuccessful()) {
                RegisterChildrenResponse response = registerChildrenResponse.body();
                // Storing happens before the result is built. Only IOException is caught, so an
                // exception from storing or mapping propagates out of run() through the throws
                // clause and no result is returned.
                PersistKidData.storeToDatabase(KidMapper.mapKidForStorage(response));
                registerKidResult = new RegisterKidResult(
                        KidMapper.mapRegisteredKid(response),
                        true
                );
            } else {
                registerKidResult = new RegisterKidResult(null, false);
            }
        } catch (IOException e) {
            // A network failure gives the same null-child, false result as a non-2xx reply.
            registerKidResult = new RegisterKidResult(null, false);
        }
        return registerKidResult;
    }
}
