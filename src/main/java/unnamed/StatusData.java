package unnamed;

/**
 * The outcome of sending a vote.
 */
public class StatusData {

    private boolean success;

    public StatusData(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
