/*
 * Base for the preference stores. It holds the SharedPreferences and a key, and exposes them
 * package-private so subclasses read and write through them.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class PreferenceStore<T> {
    private SharedPreferences preferences;
    private String key;

    public PreferenceStore(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    String getKey() {
        return key;
    }

    SharedPreferences getPreferences() {
        return preferences;
    }
}
