package unnamed;

/**
 * Carries one challenge and the caller's success flag.
 */
public class ChallengeResult extends ResultEvent<ChallengeData> {

    public ChallengeResult(ChallengeData challenge, boolean success) {
        super(challenge, success);
    }

    /**
     * The challenge the server answered, whose code tells how the redemption ended.
     */
    public ChallengeData getStatus() {
        return getData();
    }
}
