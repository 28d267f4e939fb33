package unnamed;

/**
 * The checked one-time password when it matched; null when it did not.
 */
public class OtpResult extends ResultEvent<String> {

    /**
     * The server's code, or 0 when the call did not reach it.
     */
    private int code;

    public OtpResult(String otp, boolean success, int code) {
        super(otp, success);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
