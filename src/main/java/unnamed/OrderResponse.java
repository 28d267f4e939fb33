/*
 * Gson envelope that adds an OrderData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OrderResponse extends BaseResponse {

    @SerializedName("response")
    private OrderData response;

    public OrderData getResponse() {
        return response;
    }

}
