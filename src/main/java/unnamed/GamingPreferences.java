package unnamed;

import android.content.SharedPreferences;

public class GamingPreferences extends PreferenceStore<String>
{
	public GamingPreferences(SharedPreferences preferences, String key)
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
	 * Same as load(), under the name the offer detail presenter calls: the stored redemption day,
	 * or an empty string.
	 */
	public String getLastRedeemedDay()
	{
		return load();
	}

	/**
	 * Same as save(): stores the redemption day.
	 */
	public void setLastRedeemedDay(String day)
	{
		save(day);
	}
}
