package unnamed;

/**
 * Carries one challenge and the caller's success flag.
 */
public class ChallengeResult extends ResultEvent<ChallengeData> {

    public ChallengeResult(ChallengeData challenge, boolean success) {
        super(challenge, success);
    }
}
