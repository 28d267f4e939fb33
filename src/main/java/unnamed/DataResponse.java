/*
 * Gson envelope that adds a StoreData payload, read from "response", to the base code and msg.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DataResponse extends BaseResponse {
    @SerializedName("response")
    public StoreData response;


    public StoreData getResponse() {
        return response;
    }

}
