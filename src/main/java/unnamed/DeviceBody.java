/*
 * Gson request body sending only a device id under the deviceId key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceBody {

    @SerializedName("deviceId")
    private String deviceId;

    public DeviceBody(String deviceId){
        this.deviceId = deviceId;
    }

}
