/*
 * Sends only deviceId, filled through a setter; it stays null until that setter is called.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceIdBody {
    @SerializedName("deviceId")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
