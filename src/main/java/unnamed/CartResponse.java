/*
 * Gson envelope that adds a CartData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CartResponse extends BaseResponse {

    @SerializedName("response")
    private CartData response;

    public CartData getResponse() {
        return response;
    }

}
