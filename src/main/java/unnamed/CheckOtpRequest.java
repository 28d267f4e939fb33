package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the one-time-password check: the code the user typed.
 */
public class CheckOtpRequest {

    @SerializedName("otp")
    private String otp;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public CheckOtpRequest() {
    }
}
