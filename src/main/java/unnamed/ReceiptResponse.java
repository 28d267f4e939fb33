/*
 * Gson envelope whose "response" payload is mapped to the Tutorial type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ReceiptResponse extends BaseResponse {

    @SerializedName("response")
    public Tutorial response;

    public Tutorial getResponse() {
        return response;
    }

}
