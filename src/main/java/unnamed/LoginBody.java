/*
 * Request body pairing a token with an email, both fixed by the constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LoginBody {

    @SerializedName("token")
    private String token;

    @SerializedName("email")
    private String email;

    public LoginBody(String token, String email) {
        this.token = token;
        this.email = email;
    }

}
