package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the device id the contingency-plan requests identify themselves with. apply() sets it for
 * every later request; as an interceptor of a client it adds it to each request as the
 * "Device-Id" header, and leaves requests unchanged while none is set.
 */
public class RequestHeaderSetter implements Interceptor {

    private static volatile String deviceId;

    public void apply(String deviceId) {
        RequestHeaderSetter.deviceId = deviceId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String value = deviceId;
        if (value != null) {
            request = request.newBuilder().header("Device-Id", value).build();
        }
        return chain.proceed(request);
    }
}
