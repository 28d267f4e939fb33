/*
 * Carries StatusData as a ResultEvent that always reports success.
 */
package unnamed;

public class StatusEvent extends ResultEvent<StatusData> {
    public StatusEvent(StatusData data) {
        super(data, true);
    }
}
