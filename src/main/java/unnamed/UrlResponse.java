/*
 * Gson envelope whose "response" object holds a single "url" string in Link.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UrlResponse extends BaseResponse {

    @SerializedName("response")
    public Link response;

    public class Link {

        @SerializedName("url")
        public String url;

    }

}
