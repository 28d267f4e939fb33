package unnamed;

/**
 * Event to report an error or failure.
 */
public class ErrorEvent extends ResultEvent<Throwable> {
    /**
     * Always unsuccessful; the Throwable itself is the payload.
     */
    public ErrorEvent(Throwable data) {
        super(data, false);
    }

    public Throwable getError() {
        return getData();
    }
}
