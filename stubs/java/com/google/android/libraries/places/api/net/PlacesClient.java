/*
 * Stand-in for the Google Places SDK client (com.google.android.libraries.places.api.net
 * .PlacesClient). It answers from the Places web service at the base URL the app uses for maps:
 * with the system property app.backend.url set, <url>/maps (the backend stand-in); unset, Google's
 * https://maps.googleapis.com/maps/api. Calls run on a background thread and complete a Task.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A concrete class with a public constructor; in the Places SDK, PlacesClient is an interface
 * obtained only through Places.createClient.
 */
public class PlacesClient {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String apiKey;

    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, new Callable<FindAutocompletePredictionsResponse>() {
            @Override
            public FindAutocompletePredictionsResponse call() throws Exception {
                StringBuilder query = new StringBuilder("/place/autocomplete/json?input=")
                        .append(URLEncoder.encode(request.getQuery(), "UTF-8"));
                if (request.getCountry() != null) {
                    query.append("&components=country:").append(URLEncoder.encode(request.getCountry(), "UTF-8"));
                }
                // The web service's status field is not read, so a REQUEST_DENIED or ZERO_RESULTS
                // answer succeeds here with an empty prediction list instead of failing the task
                // as the SDK does.
                JSONArray items = get(query.toString()).optJSONArray("predictions");
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject formatting = item.optJSONObject("structured_formatting");
                    String description = item.optString("description", "");
                    String mainText = formatting != null ? formatting.optString("main_text", description) : description;
                    predictions.add(new AutocompletePrediction(item.getString("place_id"), mainText, description));
                }
                return new FindAutocompletePredictionsResponse(predictions);
            }
        });
    }

    /**
     * The requested place fields are ignored: id, name, address and position are filled whenever
     * the answer has them, whereas the Places SDK fills only the fields asked for.
     */
    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, new Callable<FetchPlaceResponse>() {
            @Override
            public FetchPlaceResponse call() throws Exception {
                JSONObject result = get("/place/details/json?place_id="
                        + URLEncoder.encode(request.getPlaceId(), "UTF-8")).getJSONObject("result");
                LatLng latLng = null;
                JSONObject geometry = result.optJSONObject("geometry");
                JSONObject location = geometry != null ? geometry.optJSONObject("location") : null;
                if (location != null) {
                    latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                }
                return new FetchPlaceResponse(new Place(result.optString("place_id", request.getPlaceId()),
                        result.optString("name", null), result.optString("formatted_address", null), latLng));
            }
        });
    }

    private JSONObject get(String pathAndQuery) throws Exception {
        String backend = System.getProperty("app.backend.url");
        String base = backend != null ? backend + "/maps" : "https://maps.googleapis.com/maps/api";
        String url = base + pathAndQuery + (apiKey != null ? "&key=" + URLEncoder.encode(apiKey, "UTF-8") : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            // A failure completes the task with an IOException or a JSON exception, not with the
            // ApiException and status code that the Places SDK gives.
            if (status / 100 != 2) {
                throw new IOException("Places request failed with HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
