/*
 * Request body pairing a device id with a restaurant id sent as a JSON string, unlike
 * DeviceRestaurantIdBody, which sends a number.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceRestaurantBody {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("idRestaurant")
    private String idRestaurant;

    public DeviceRestaurantBody(String deviceId, String idRestaurant) {
        this.deviceId = deviceId;
        this.idRestaurant = idRestaurant;
    }
}
