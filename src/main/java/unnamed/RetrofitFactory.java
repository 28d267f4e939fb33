/*
 * Builds three Retrofit instances and caches them in static fields. The maps instance uses
 * Retrofit's default client; the two web-service instances get a client built by buildClient. That
 * client uses TLS with key and trust managers from SslManagers, 30-second read and connect
 * timeouts, a logging interceptor set to NONE and two cookie interceptors. Setting the
 * app.backend.url system property before the first call points all three at that value plus a
 * fixed path. Each getter builds at most once after a success, so only the context passed on that
 * first successful call is used.
 */
package unnamed;

import android.content.Context;

import com.daltetra.mcmsdk.utils.Log;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Sets both the read and connect timeouts of the web-service clients; the maps instance does
     * not use it.
     */
    private static int timeoutSeconds = 30;
    private static Retrofit mapsRetrofit;
    private static Retrofit wsRetrofit;
    private static Retrofit wsRetrofitAlt;

    private RetrofitFactory() {
    }

    public static Retrofit getMapsRetrofit() {
        if (mapsRetrofit == null) {
            mapsRetrofit = new Retrofit.Builder()
                    .baseUrl(backendUrl("https://maps.googleapis.com/maps/api/", "/maps/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mapsRetrofit;
    }

    public static Retrofit getWsRetrofit(Context context) {
        if (wsRetrofit == null) {
            // On failure buildRetrofit returns null, so the field stays null and the next call
            // tries again; callers must handle a null result.
            wsRetrofit = buildRetrofit(backendUrl("https://ws-app.example/es/", "/ws/"), context);
        }
        return wsRetrofit;
    }

    public static Retrofit getWsRetrofitAlt(Context context) {
        if (wsRetrofitAlt == null) {
            wsRetrofitAlt = buildRetrofit(backendUrl("https://ws-app.example/es/", "/ws3/"), context);
        }
        return wsRetrofitAlt;
    }

    /**
     * The system property "app.backend.url", when set, replaces the given base URL by itself plus
     * the prefix.
     */
    private static String backendUrl(String defaultUrl, String prefix) {
        String url = System.getProperty("app.backend.url");
        // With the property set to H, the maps base becomes H + "/maps/" and the services become H
        // + "/ws/" and H + "/ws3/"; if H ends in a slash, the result has two.
        return url == null ? defaultUrl : url + prefix;
    }

    private static Retrofit buildRetrofit(String baseUrl, Context context) {
        try {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        } catch (Exception e) {
            // Any failure in building the client or Retrofit, including TLS setup, is logged, and
            // null is returned.
            Log.e(e.getMessage());
            return null;
        }
    }


    private static OkHttpClient buildClient(Context context) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, IOException, CertificateException, UnrecoverableKeyException {

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(SslManagers.getKeyManagers(context), SslManagers.getTrustManagers(context), null);

        final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.readTimeout(
                timeoutSeconds,
                TimeUnit.SECONDS);
        clientBuilder.connectTimeout(
                timeoutSeconds,
                TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        clientBuilder.addInterceptor(logging);
        // OkHttp runs application interceptors in the order they are added: logging first, then
        // cookie injection, then cookie saving.
        clientBuilder.addInterceptor(new CookieInjectInterceptor());
        clientBuilder.addInterceptor(new CookieSaveInterceptor());
        // The trust managers are fetched again here. The first must be an X509TrustManager, or the
        // cast throws and buildRetrofit catches it.
        clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) SslManagers.getTrustManagers(context)[0]);
        return clientBuilder.build();
    }

}
