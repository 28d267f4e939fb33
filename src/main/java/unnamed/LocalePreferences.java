/*
 * A Boolean PreferenceStore under the caller's key, with no behavior of its own.
 */
package unnamed;

import android.content.SharedPreferences;

public class LocalePreferences extends PreferenceStore<Boolean>
{
	public LocalePreferences(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}
}
