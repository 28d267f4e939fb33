/*
 * Gson envelope that adds a SettingsData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse extends BaseResponse {
    @SerializedName("response")
    private SettingsData response;

    public SettingsData getResponse() {
        return response;
    }
}
