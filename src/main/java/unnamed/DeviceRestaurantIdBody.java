/*
 * Request body pairing a device id with a numeric restaurant id. With Gson's default settings, a
 * null Integer is left out of the JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceRestaurantIdBody {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("idRestaurant")
    private Integer idRestaurant;

    public DeviceRestaurantIdBody(String deviceId, Integer idRestaurant) {
        this.deviceId = deviceId;
        this.idRestaurant = idRestaurant;
    }
}
