/*
 * Reads the persisted cookies, extracts a session id from the first one and returns it as a
 * StringResult. When there is nothing stored or any step throws, it returns null, and
 * BusInteractor.postResult posts nothing for null.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.ralnotra.android.domain.persistence.PersistCookieData;
import com.daltetra.mcmsdk.utils.Log;

import java.util.List;

import unnamed.StringResult;
import unnamed.BusRegistry;
import unnamed.SessionHelper;

public class SessionIdInteractor extends BusInteractor {

    public SessionIdInteractor(BusRegistry bus) {
        super(bus);
    }

    @Override
    protected StringResult process() {
        StringResult result = null;
        try {
            List<PersistCookieData> list = PersistCookieData.retrieveFromDatabase();

            if (list != null && !list.isEmpty()) {
                // Only the first stored cookie is used and any others are ignored.
                PersistCookieData cookie = list.get(0);

                String sessionId = SessionHelper.getSessionId(cookie.getValue());

                result = new StringResult(sessionId, true);
            }

        } catch (Exception e) {
            Log.e(e.getMessage());
            result = null;
        }

        return result;
    }
}
