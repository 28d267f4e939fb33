/*
 * Gson envelope that adds a StoreInfoData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class StoreResponse extends BaseResponse {
    @SerializedName("response")
    public StoreInfoData response;


    public StoreInfoData getResponse() {
        return response;
    }

}
