package unnamed;

/**
 * The code the server answered to an offer redemption.
 */
public class ChallengeData {

    private int code;

    public ChallengeData(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
