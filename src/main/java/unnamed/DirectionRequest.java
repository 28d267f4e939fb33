package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the delivery check call: the address and its coordinates as text.
 */
public class DirectionRequest {

    @SerializedName("lat")
    private String lat;

    @SerializedName("lon")
    private String lon;

    @SerializedName("address")
    private String address;

    public DirectionRequest(String lat, String lon, String address) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }
}
