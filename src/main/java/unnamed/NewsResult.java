package unnamed;

import com.ralnotra.android.data.NewData;

import java.util.List;

/**
 * Wraps a news list and always reports success true.
 */
public class NewsResult extends ResultEvent<List<NewData>> {

    /**
     * Once markLoaded sets this, nothing turns it back to false.
     */
    private boolean loaded = false;

    public NewsResult(List<NewData> news) {
        super(news, true);
    }

    /**
     * Check if the news was loaded or not.
     */
    public boolean getLoaded() {
        return loaded;
    }

    /**
     * Mark the news as loaded.
     */
    public void markLoaded() {
        this.loaded = true;
    }

    /**
     * Check if any news were loaded.
     */
    public boolean hasItems() {
        // False for both a null list and an empty one.
        return getData() != null && !getData().isEmpty();
    }
}
