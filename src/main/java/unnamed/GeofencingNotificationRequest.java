package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the geofencing notification call: the restaurant entered, the device and the user's
 * loyalty level.
 */
public class GeofencingNotificationRequest {

    @SerializedName("idRestaurant")
    private int idRestaurant;

    @SerializedName("idDevice")
    private String idDevice;

    @SerializedName("userLevel")
    private int userLevel;

    public GeofencingNotificationRequest(int idRestaurant, String idDevice, int userLevel) {
        this.idRestaurant = idRestaurant;
        this.idDevice = idDevice;
        this.userLevel = userLevel;
    }
}
