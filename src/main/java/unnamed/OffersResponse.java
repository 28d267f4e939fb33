/*
 * Gson envelope that adds an OffersPromotionList payload, read from "response", to the base code
 * and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OffersResponse extends BaseResponse {
    @SerializedName("response")
    private OffersPromotionList response;

    public OffersPromotionList getResponse() {
        return response;
    }
}
