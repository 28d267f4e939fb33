/*
 * Replaces the stored session cookie with the one given to setCookie and returns its session ID in
 * a StringResult.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCookieData;
import com.daltetra.mcmsdk.utils.Log;

import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.SessionHelper;
import unnamed.StringResult;

/**
 * Interactor to store the session cookie
 */
public class SaveCookieInDataBaseInteractor extends BusInteractor {
    private String cookie;

    public SaveCookieInDataBaseInteractor(BusRegistry busRegistry) {
        super(busRegistry);
    }

    public void setCookie(String cookie) {this.cookie = cookie;}

    @Override
    public ResultEvent buildResult() throws Throwable {
        return saveCookie();
    }

    protected StringResult saveCookie() {
        try {
            // Existing records are cleared before the new one is stored, with a fixed key and the
            // full cookie string as its value.
            PersistCookieData.clear();
            PersistCookieData cookieData = new PersistCookieData();
            cookieData.setValue(cookie);
            cookieData.setKey("PHPSESSID=");
            PersistCookieData.storeToDatabase(cookieData);
            // SessionHelper derives the session ID from the same cookie string.
            return new StringResult(SessionHelper.getSessionId(cookie), true);
        } catch (Exception e) {
            // Any exception, including one from the database, is logged, and the method then
            // returns null instead of a StringResult.
            Log.e(e.getMessage());
        }
        return null;
    }
}
