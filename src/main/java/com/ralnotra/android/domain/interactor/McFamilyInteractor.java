/*
 * Loads the menu families from the remote service, replacing the local copy whenever the download
 * contains any, and otherwise serves the families stored in the database. Both the download path
 * and the database fallback return a FamilyListResult flagged true. Only an I/O failure combined
 * with an empty or missing local copy posts a failure and returns null.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.McFamilyData;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistMcFamily;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.MenuResponse;
import unnamed.ResultEvent;
import unnamed.FamilyListResult;
import unnamed.McFamilyConverter;
import unnamed.PersistMcFamilyConverter;
import unnamed.BusRegistry;

public class McFamilyInteractor extends BusInteractor {

    /* Dependencies */
    private Mo2oApiService apiService;
    /* End of Dependencies */

    public McFamilyInteractor(final BusRegistry bus, Mo2oApiService apiService) {
        super(bus);
        this.apiService = apiService;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchMcFamily();
    }

    protected FamilyListResult fetchMcFamily() {
        Response<MenuResponse> response;
        List<McFamilyData> families = null;
        try {
            response = apiService.getMcFamilyMenu(new Object())
                    .execute();

            final MenuResponse body = response.body();
            families = McFamilyConverter.toMcFamilies(body);
            // Clear-then-store replaces the whole stored set only when the new list has entries,
            // so an empty download never wipes the database.
            if (families != null && !families.isEmpty()) {
                PersistMcFamily.clear();
                final List<PersistMcFamily> persist = PersistMcFamilyConverter.toPersistMcFamilies(families);
                PersistMcFamily.storeToDatabase(persist);
                return new FamilyListResult(families, true);
            } else {
                // An empty or null download falls back to the database, and the result is still
                // flagged true even if that copy is empty too.
                families = loadMcFamilyFromDatabase();
            }
        } catch (IOException e) {
            families = loadMcFamilyFromDatabase();
            if (families == null || families.isEmpty()) {
                // Failure is posted only here, when neither the network nor the database has
                // families.
                postFailure();
                return null;
            }
        }
        return new FamilyListResult(families, true);
    }

    private List<McFamilyData> loadMcFamilyFromDatabase() {
        final List<PersistMcFamily> families = PersistMcFamily.retrieveFromDatabase();
        return PersistMcFamilyConverter.toMcFamilyDataList(families);
    }
}
