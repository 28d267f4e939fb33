/*
 * Gson envelope with a ProductData2 payload. The @Expose mark only matters on a Gson built to
 * exclude fields without it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductResponse extends BaseResponse {

    @Expose
    @SerializedName("response")
    private ProductData2 response;

    public ProductData2 getResponse() {
        return response;
    }

}
