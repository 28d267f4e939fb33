/*
 * Gson envelope that adds a MenuData2 payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MenuResponse extends BaseResponse {

    @SerializedName("response")
    private MenuData2 response;

    public MenuData2 getResponse() {
        return response;
    }
}
