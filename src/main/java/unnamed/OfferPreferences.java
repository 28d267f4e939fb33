/*
 * Stores one Boolean under the key given to the constructor, defaulting to false when unset.
 */
package unnamed;

import android.content.SharedPreferences;

public class OfferPreferences extends PreferenceStore<Boolean>
{
	public OfferPreferences(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	public void save(Boolean model)
	{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		
		// Passing null throws NullPointerException when the Boolean is unboxed.
		editor.putBoolean(getKey(), model);
		editor.apply();
	}

	public Boolean load()
	{
		SharedPreferences preferences = getPreferences();

		return preferences.getBoolean(getKey(), false);
	}
}
