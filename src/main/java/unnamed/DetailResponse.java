/*
 * Response type whose response key deserializes into a DetailData, read through getResponse.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DetailResponse extends BaseResponse{

    @SerializedName("response")
    private DetailData response;

    public DetailData getResponse() {
        return response;
    }
}
