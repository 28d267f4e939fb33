/*
 * Saves a MenuData as a URL string and a long date under fixed entry names, and rebuilds it on
 * load.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Stores UTM data for application
 */
public class UtmTracker extends PreferenceStore<MenuData>
{
	public UtmTracker(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	public void save(MenuData model)
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		// Null removes both entries, so a later load() yields a MenuData with a null URL and date
		// 0.
		if (model == null)
		{
			editor.remove("com.ralnotra.android.UtmDataPreference.URL");
			editor.remove("com.ralnotra.android.UtmDataPreference.DATE");
		}
		else
		{
			editor.putString("com.ralnotra.android.UtmDataPreference.URL", model.getUrl());
			editor.putLong("com.ralnotra.android.UtmDataPreference.DATE", model.getDate());
		}
		editor.apply();
	}

	public MenuData load()
	{
		SharedPreferences preferences = getPreferences();
		
		final String url = preferences.getString("com.ralnotra.android.UtmDataPreference.URL", null);
		final long date = preferences.getLong("com.ralnotra.android.UtmDataPreference.DATE", 0);

		// Never returns null, even when nothing was ever saved.
		return new MenuData(url, date);
	}
}
