/*
 * Keeps one int under the constructor key; load returns -1 when nothing is stored, so a saved -1
 * cannot be told apart from absence.
 */
package unnamed;

import android.content.SharedPreferences;

public class IntegerPreference extends PreferenceStore<Integer> {
    public IntegerPreference(SharedPreferences preferences, String key) {
        super(preferences, key);
    }

    public void save(Integer i) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(getKey(), i);
        editor.apply();
    }

    public Integer load() {
        return getPreferences().getInt(getKey(), -1);
    }
}
