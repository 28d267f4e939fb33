/*
 * Fetches news items for the app version and keeps a database copy for offline use. When the
 * logged flag is set it uses the loyalty endpoint. A non-empty download replaces the stored news.
 * An empty download, a timeout or another I/O error falls back to the stored list. setLogged sets
 * the flag, which stays until changed.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.data.NewData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistNew;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import unnamed.VersionBody;
import unnamed.OrderResponse;
import unnamed.AppVersionProvider;
import unnamed.ResultEvent;
import unnamed.NewsResult;
import unnamed.NewConverter;
import unnamed.PersistNewConverter;
import unnamed.BusRegistry;

public class NewDataInteractor extends BusInteractor {

    /* Dependencies */
    private Mo2oApiService apiService;
    private final AppVersionProvider versionName;
    /* End of Dependencies */

    private boolean isLogged = false;

    public NewDataInteractor(final BusRegistry bus, AppVersionProvider versionName, Mo2oApiService apiService) {
        super(bus);
        this.versionName = versionName;
        this.apiService = apiService;
    }

    public void setLogged(final boolean isLogged) {
        this.isLogged = isLogged;
    }

    @Override
    public ResultEvent buildResult() throws Throwable {
        return fetchNews();
    }

    protected NewsResult fetchNews() {
        retrofit2.Response<OrderResponse> response;
        NewsResult result;
        List<NewData> data = null;
        try {
            // The request carries the app's version name and a fixed platform label.
            final VersionBody body = new VersionBody(versionName.getVersionName(), "ANDROID_APP");
            if (isLogged)
                response = apiService.getNewsByLoyalty(body).execute();
            else
                response = apiService.getNews(body).execute();
            final OrderResponse rsp = response.body();
            data = NewConverter.toNews(rsp);
            if (data != null && !data.isEmpty()) {
                PersistNew.clear();
                final List<PersistNew> persist = PersistNewConverter.toPersistNews(data);
                PersistNew.storeToDatabase(persist);
            } else {
                data = loadNewsFromDatabase();
            }
            result = new NewsResult(data);
        } catch (SocketTimeoutException e) {
            result = new NewsResult(loadNewsFromDatabase());
        } catch (IOException e) {
            data = loadNewsFromDatabase();
            // For other I/O errors an empty stored list becomes null and the result is marked
            // loaded; offline with nothing stored thus gives NewsResult(null) with markLoaded
            // applied.
            if (data.isEmpty()) {
                data = null;
                result = new NewsResult(data);
                result.markLoaded();
            } else {
                result = new NewsResult(data);
            }
        }
        return result;
    }

    private List<NewData> loadNewsFromDatabase() {
        final List<PersistNew> news = PersistNew.retrieveFromDatabase();
        return PersistNewConverter.toNewDataList(news);
    }

}
