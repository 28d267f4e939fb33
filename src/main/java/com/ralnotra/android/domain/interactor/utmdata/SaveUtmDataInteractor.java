/*
 * Records a link with the current time through the UtmTracker and returns the record in a
 * MenuResult; setUrl must be called before the interactor runs, or a null link is stored.
 */
package com.ralnotra.android.domain.interactor.utmdata;

import com.ralnotra.android.domain.interactor.common.BusInteractor;

import java.util.Date;

import unnamed.BusRegistry;
import unnamed.MenuData;
import unnamed.MenuResult;
import unnamed.ResultEvent;
import unnamed.UtmTracker;

public class SaveUtmDataInteractor extends BusInteractor {

    private UtmTracker utmDataPreference;
    private String url;

    @Override
    public ResultEvent buildResult() throws Throwable {
        return saveUtmData();
    }

    public SaveUtmDataInteractor(BusRegistry bus, UtmTracker utmDataPreference) {
        super(bus);
        this.utmDataPreference = utmDataPreference;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected MenuResult saveUtmData() {
        // Milliseconds since the epoch, the same clock GetUtmDataInteractor compares against with
        // System.currentTimeMillis for its one-hour limit.
        MenuData menuData = new MenuData(url, new Date().getTime());
        utmDataPreference.save(menuData); //save preference
        return new MenuResult(menuData, true);
    }
}
