/*
 * Gson envelope that adds a PlacesData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PlacesResponse extends BaseResponse {

    @SerializedName("response")
    public PlacesData response;

    public PlacesData getResponse() {
        return response;
    }

}
