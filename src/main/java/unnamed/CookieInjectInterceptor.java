package unnamed;

import com.ralnotra.android.domain.persistence.PersistCookieData;

import java.io.IOException;
import java.util.List;

public class CookieInjectInterceptor implements blb {


    /**
     * Adds one "Cookie" header per stored cookie, read from the database on every request. With
     * none stored, the request goes out with no added header.
     */
    @Override
    public bli a(blb.a_2 chain) throws IOException {
        blg.a_2 builder = chain.a().e();

        List<PersistCookieData> cookieList = PersistCookieData.retrieveFromDatabase();

        if (cookieList != null && cookieList.size()>0) {
            for (PersistCookieData cookie : cookieList) {
                builder.b("Cookie", cookie.getValue());
            }
        }

        blg request = builder.a();
        return chain.a(request);
    }

}
