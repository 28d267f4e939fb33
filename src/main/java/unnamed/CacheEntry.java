package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.Calendar;

/**
 * One cache slot: its position, its lifetime in seconds, when it was made, and whether it is
 * active and due for a refresh. Kept as JSON inside CacheData.
 */
public class CacheEntry {

    @SerializedName("position")
    private int position;

    @SerializedName("interval")
    private int interval;

    @SerializedName("forcedRefresh")
    private boolean forcedRefresh;

    @SerializedName("refresh")
    private boolean refresh;

    @SerializedName("active")
    private boolean active;

    @SerializedName("createdAt")
    private long createdAt;

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public CacheEntry(int position, int interval, boolean forcedRefresh) {
        this.position = position;
        this.interval = interval;
        this.forcedRefresh = forcedRefresh;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * True when the slot's lifetime, counted from its creation, has run out at the given date.
     */
    public boolean isExpired(Calendar date) {
        long now = date != null ? date.getTimeInMillis() : System.currentTimeMillis();
        return now >= createdAt + interval * 1000L;
    }
}
