/*
 * Gson envelope that adds a RestaurantList payload, read from "response", to the base code and
 * msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RestaurantListResponse extends BaseResponse {
    @SerializedName("response")
    private RestaurantList response;

    public RestaurantList getResponse() {
        return response;
    }
}
