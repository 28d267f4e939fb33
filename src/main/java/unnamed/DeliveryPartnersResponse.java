/*
 * Wraps the partner payload under the response key, alongside whatever fields BaseResponse
 * declares.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryPartnersResponse extends BaseResponse {

    @Expose
    @SerializedName("response")
    private DeliveryPartnersBody response;

    public DeliveryPartnersBody getResponse() {
        return response;
    }

}
