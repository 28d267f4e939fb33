package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the answer to the one-time-password, ticket and combo calls: the result code, the
 * status code and its message.
 */
public class OtpResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("msg")
    private String message;

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * An answer built from the HTTP status when no body came: the status is both codes.
     */
    public OtpResponse(int statusCode, String message) {
        this.code = statusCode;
        this.statusCode = statusCode;
        this.message = message;
    }
}
