/*
 * Decides, slot by slot, whether a cached data set may be refreshed. load must run first: it takes
 * the InfoPreference store and reads the saved CacheData, or builds nine default slots and saves
 * them. setEntryRefresh flags a slot. refreshEntry then weighs the network state, the enabled
 * switch and the slot's own flags and expiry, and replaces an expired slot with a fresh one. Every
 * change goes back to the store through save.
 */
package unnamed;

import android.content.Context;

import com.daltetra.mcmsdk.utils.Utils;

import java.util.Calendar;

public class CacheScheduler {
    private boolean enabled;

    /**
     * Default interval per slot index, the same values load gives the nine initial entries;
     * refreshEntry reads it by index when it rebuilds an expired slot.
     */
    private int[] intervals = new int[]{60 * 60, 6 * 60 * 60, 6 * 60 * 60, 6 * 60 * 60, 6 * 60 * 60, 6 * 60 * 60, 30 * 60, 30 * 60, 60 * 60};
    private CacheData cacheData;

    private Context context;
    private boolean networkAvailable = true;
    private InfoPreference storage;

    public CacheScheduler(Context context) {
        this.context = context;
    }

    public void load(InfoPreference infoPreference) {
        this.storage = infoPreference;
        cacheData = storage.load();
        enabled = true;
        // With nothing stored, slots 0 to 8 are created in index order, so each position equals
        // its list index, and they are saved at once so the next load finds them.
        if (cacheData == null) {
            cacheData = new CacheData();
            cacheData.setFirstExecution(true);
            cacheData.getEntries().add(createEntry(0, 60 * 60, true));
            cacheData.getEntries().add(createEntry(1, 6 * 60 * 60, true));
            cacheData.getEntries().add(createEntry(2, 6 * 60 * 60, true));
            cacheData.getEntries().add(createEntry(3, 6 * 60 * 60, true));
            cacheData.getEntries().add(createEntry(4, 6 * 60 * 60, true));
            cacheData.getEntries().add(createEntry(5, 6 * 60 * 60, true));
            cacheData.getEntries().add(createEntry(6, 30 * 60, true));
            cacheData.getEntries().add(createEntry(7, 30 * 60, true));
            cacheData.getEntries().add(createEntry(8, 60 * 60, true));
            save();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private CacheEntry createEntry(int position, int interval, boolean forcedRefresh) {
        CacheEntry entry = new CacheEntry(position, interval, forcedRefresh);
        entry.setRefresh(false);
        entry.setActive(true);
        return entry;
    }

    private void save() {
        if (storage != null) {
            storage.save(cacheData);
        }
    }

    /**
     * An index at or above the list size is ignored, and so is a call made before load. A negative
     * index makes get throw.
     */
    public void setEntryRefresh(int entry, boolean refresh) {
        if (cacheData != null && cacheData.getEntries().size() > entry) {
            cacheData.getEntries().get(entry).setRefresh(refresh);
            save();
        }
    }

    public boolean isEntryRefresh(int entry) {
        if (cacheData != null && cacheData.getEntries().size() > entry) {
            return cacheData.getEntries().get(entry).isRefresh();
        }
        return false;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * Returns false only when there is no network or when a flagged slot has not yet expired;
     * every other path returns true. Example: slot 6 is flagged and expired against
     * nextServerDate, so it is rebuilt with interval 30 * 60 and its refresh flag cleared, then
     * saved, and the call returns true.
     */
    public boolean refreshEntry(int entry, Calendar nextServerDate) {
        if (Utils.hasNetworkConnection(context)) {
            networkAvailable = true;
        } else {
            networkAvailable = false;
            return false;
        }
        // The network check has already run, so isNetworkAvailable stays current even while the
        // scheduler is disabled or not yet loaded.
        if (cacheData == null || !enabled) {
            return true;
        }
        if (entry < cacheData.getEntries().size()) {
            CacheEntry cacheEntry = cacheData.getEntries().get(entry);
            if (cacheEntry == null) {
                return true;
            } else if (cacheEntry.isActive()) {
                if (!cacheEntry.isRefresh()) {
                    return true;
                } else {
                    // intervals holds nine values, so a rebuild needs entry below nine even if the
                    // stored list is longer.
                    if (cacheEntry.isExpired(nextServerDate)) {
                        // Replace the expired entry at its position with a fresh one
                        cacheData.getEntries().set(entry, createEntry(entry, intervals[entry], true));
                        save();
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return true;
            }
        }
        return true;
    }
}
