/*
 * Persisted state for CacheScheduler: a first-execution flag and the ordered list of CacheEntry
 * slots, kept under the Gson keys shown.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CacheData {

    @SerializedName("mFirstExecution")
    private boolean firstExecution = true;

    @SerializedName("mCacheData")
    private ArrayList<CacheEntry> entries = new ArrayList<>();

    public void setFirstExecution(boolean firstExecution) {
        this.firstExecution = firstExecution;
    }

    /**
     * Returns the live list, so callers such as CacheScheduler add and replace entries in place.
     */
    public ArrayList<CacheEntry> getEntries() {
        return entries;
    }
}
