/*
 * Response type whose response key deserializes into an ObjectData, read through getResponse.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ObjectResponse extends BaseResponse {
    @SerializedName("response")
    private ObjectData response;

    public ObjectData getResponse() {
        return response;
    }
}
