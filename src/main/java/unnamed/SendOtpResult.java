package unnamed;

/**
 * The phone the one-time password was sent to; null when it was not sent.
 */
public class SendOtpResult extends ResultEvent<String> {

    /**
     * The server's code, or 0 when the call did not reach it.
     */
    private int code;

    public SendOtpResult(String phone, boolean success, int code) {
        super(phone, success);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
