/*
 * Common Gson envelope for server replies: an integer status from "code" and a text from "msg",
 * extended by the response classes that add a payload.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
