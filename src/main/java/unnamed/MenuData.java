package unnamed;

/**
 * The campaign (UTM) link the app was opened with and when.
 */
public class MenuData {

    private String url;
    private long timestamp;

    public MenuData(String url, long timestamp) {
        this.url = url;
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDate() {
        return timestamp;
    }
}
