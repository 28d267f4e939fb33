/*
 * Answers reverse geocoding with an HTTP request to the "app.backend.url" server, keeping up to
 * maxResults results in the server's order.
 */
package stubdevice;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's geocoder (on a phone, a Google service; Robolectric's answers
 * nothing): a location's addresses are the maps stand-in's reverse geocoding ("app.backend.url"
 * + "/maps/geocode/json?latlng="), nearest first, with the postal code and town read from the
 * end of each formatted address ("..., 28014 Madrid"). A shadow, listed in robolectric.properties.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final Pattern POSTAL_TOWN = Pattern.compile(".*, (\\d{5}) ([^,]+)$");

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        URL url = new URL(System.getProperty("app.backend.url") + "/maps/geocode/json?latlng=" + latitude + "," + longitude);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        List<Address> addresses = new ArrayList<>();
        try (InputStream in = connection.getInputStream(); Scanner body = new Scanner(in, StandardCharsets.UTF_8.name())) {
            JSONArray results = new JSONObject(body.useDelimiter("\\A").next()).getJSONArray("results");
            for (int i = 0; i < results.length() && i < maxResults; i++) {
                JSONObject result = results.getJSONObject(i);
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, result.getString("formatted_address"));
                address.setLatitude(location.getDouble("lat"));
                address.setLongitude(location.getDouble("lng"));
                // Postal code and locality are set only for an address ending like ", 28014
                // Madrid"; other Address fields stay unset.
                Matcher end = POSTAL_TOWN.matcher(result.getString("formatted_address"));
                if (end.matches()) {
                    address.setPostalCode(end.group(1));
                    address.setLocality(end.group(2));
                }
                addresses.add(address);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
        return addresses;
    }
}
