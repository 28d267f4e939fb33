/*
 * Before each request continues down the OkHttp chain, the records returned by
 * PersistCookieData.retrieveFromDatabase are read, and each value is added as its own Cookie
 * header, such as the pairs stored by CookieSaveInterceptor.
 */
package unnamed;

import com.ralnotra.android.domain.persistence.PersistCookieData;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInjectInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        List<PersistCookieData> cookieList = PersistCookieData.retrieveFromDatabase();

        // A null or empty list leaves the request headers as they were.
        if (cookieList != null && cookieList.size()>0) {
            for (PersistCookieData cookie : cookieList) {
                builder.addHeader("Cookie", cookie.getValue());
            }
        }

        Request request = builder.build();
        return chain.proceed(request);
    }

}
