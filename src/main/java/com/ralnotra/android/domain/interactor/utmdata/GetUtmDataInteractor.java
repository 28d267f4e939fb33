/*
 * Serves the saved UTM link only once: it loads the record, clears it, and returns the link's
 * query parameters as a string map, or an empty map when the record is older than one hour.
 */
package com.ralnotra.android.domain.interactor.utmdata;

import android.util.Log;

import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.HashMap;

import unnamed.BusRegistry;
import unnamed.MenuData;
import unnamed.ResultEvent;
import unnamed.StringMapResult;
import unnamed.UriQueryParser;
import unnamed.UtmTracker;

public class GetUtmDataInteractor extends BusInteractor {

    private UtmTracker utmDataPreference;

    /**
     * 3,600,000 ms. A record saved at time t is still served at exactly t + 3,600,000 and dropped
     * one millisecond later, because the check is strictly greater than.
     */
    private long ONE_HOUR = 60 * 60 * 1000;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return loadUtmData();
    }

    public GetUtmDataInteractor(BusRegistry bus, UtmTracker utmDataPreference) {
        super(bus);
        this.utmDataPreference = utmDataPreference;
    }

    protected StringMapResult loadUtmData() {
        MenuData menuData = utmDataPreference.load();

        // This runs before the expiry check, so an expired record is discarded as well and a
        // second call finds nothing.
        utmDataPreference.save(null); //clear preference

        if(isExpired(menuData)) {
            Log.d("QQQ", "utm has expired");
            return new StringMapResult(new HashMap<String, String>(), true);
        }

        Log.d("QQQ", "utm is ok");
        return new StringMapResult(UriQueryParser.parseQueryParams(menuData.getUrl()), true);
    }

    private boolean isExpired(MenuData menuData) {
        return (System.currentTimeMillis() - menuData.getTimestamp()) > ONE_HOUR;
    }
}
