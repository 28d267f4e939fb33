package unnamed;

import android.content.SharedPreferences;

public class DailyRefreshStore extends PreferenceStore<String>
{
	public DailyRefreshStore(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	public void save(String model)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		// Everything is stored under the single key given at construction.
		editor.putString(getKey(), model);
		editor.apply();
	}

	public String load()
	{
		SharedPreferences preferences = getPreferences();

		// Returns an empty string, not null, when nothing is stored.
		return preferences.getString(getKey(), "");
	}

	/**
	 * Same as save(), under the name the geofencing service calls: stores the day of the last sent
	 * notification.
	 */
	public void setKey(String day)
	{
		save(day);
	}

	/**
	 * Same as load(): the stored day, or an empty string.
	 */
	public String getLastSentDay()
	{
		return load();
	}
}
