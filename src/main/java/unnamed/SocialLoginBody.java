/*
 * Login request body filled through setters, carrying password credentials, social-login fields
 * and a device id. Under Gson's default settings, fields left null are dropped from the JSON, so
 * only the fields that were set are sent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SocialLoginBody {
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("socialToken")
    private String socialToken;

    @SerializedName("socialId")
    private String socialId;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Boxed Integer, so a login without a social type omits the key instead of sending 0.
     */
    @SerializedName("socialType")
    private Integer socialType;


    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSocialType(Integer socialType) {
        this.socialType = socialType;
    }
}
