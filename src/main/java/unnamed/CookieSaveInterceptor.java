/*
 * Lets the request proceed, then saves each Set-Cookie header of the response as a
 * PersistCookieData record, with the cookie name as key and its leading name=value pair as value;
 * the response is returned untouched.
 */
package unnamed;

import com.ralnotra.android.domain.persistence.PersistCookieData;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookieSaveInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            for (String header : originalResponse.headers("Set-Cookie")) {
                PersistCookieData cookieData = new PersistCookieData();
                cookieData.setValue(extractCookieValue(header));
                cookieData.setKey(extractCookieKey(header));
                PersistCookieData.storeToDatabase(cookieData);
            }
        }

        return originalResponse;
    }

    private String extractCookieValue(String rawCookie) {
        String valueAndKey[] = rawCookie.split(";");

        // Keeps only the part before the first ';', so "sid=abc; Path=/" gives "sid=abc"; a first
        // part without '=' gives "".
        return valueAndKey.length > 0 && valueAndKey[0].contains("=") ? valueAndKey[0] : "";

    }

    private String extractCookieKey(String rawCookie) {
        // Expects an '='; without one, indexOf gives -1 and substring throws.
        return rawCookie.substring(0, rawCookie.indexOf("="));

    }
}
