/*
 * Gson request body carrying an address with its latitude and longitude as strings, a device id,
 * two app-presence flags and a source label. The constructor fills every field except source.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AddressBody {

    @SerializedName("address")
    public String address;

    @SerializedName("lat")
    public String lat;

    @SerializedName("lon")
    public String lon;

    /**
     * Defaults to ANDROID_APP; the constructor never overwrites it.
     */
    @SerializedName("source")
    public String source = "ANDROID_APP";

    @SerializedName("hasGlovoApp")
    public boolean hasGlovoApp;

    @SerializedName("hasUberApp")
    public boolean hasUberApp;

    @SerializedName("deviceId")
    public String deviceId;

    public AddressBody(String address, String lat, String lon, String deviceId, boolean hasGlovoApp, boolean hasUberApp) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.hasGlovoApp = hasGlovoApp;
        this.hasUberApp = hasUberApp;
        this.deviceId = deviceId;
    }
}
