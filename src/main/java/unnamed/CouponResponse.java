/*
 * Gson envelope that adds a CouponData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CouponResponse extends BaseResponse {
    @SerializedName("response")
    public CouponData response;


    public CouponData getResponse() {
        return response;
    }
}
