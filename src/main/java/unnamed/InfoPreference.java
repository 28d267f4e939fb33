/*
 * Stores one CacheData object as a single Gson JSON string under a fixed key and restores it; the
 * key passed to the constructor is not used.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class InfoPreference extends PreferenceStore<CacheData> {
    public InfoPreference(SharedPreferences preferences, String key) {
        super(preferences, key);
    }

    public void save(CacheData data) {
        SharedPreferences.Editor editor = getPreferences().edit();
        Gson gson = new Gson();
        if (data == null) {
            // load() reads this key as a string, so clear it instead of storing a non-string marker
            editor.remove("com.ralnotra.android.cachePreference.INFO");
        } else {
            editor.putString("com.ralnotra.android.cachePreference.INFO", gson.toJson(data));
        }
        editor.apply();
    }

    public CacheData load() {
        SharedPreferences preferences = getPreferences();
        Gson gson = new Gson();
        String json = preferences.getString("com.ralnotra.android.cachePreference.INFO", "");
        CacheData cacheData = null;
        // A missing entry reads as the empty default, so load returns null both when nothing was
        // saved and after save(null).
        if (json.equalsIgnoreCase("") == false) {
            cacheData = gson.fromJson(json, CacheData.class);
        }
        return cacheData;
    }

}
