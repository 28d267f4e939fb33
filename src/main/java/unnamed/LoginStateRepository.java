/*
 * save() and load() use the fixed entry name IS_TRACKED rather than getKey().
 */
package unnamed;

import android.content.SharedPreferences;

public class LoginStateRepository extends PreferenceStore<Boolean>
{
	public LoginStateRepository(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	/**
	 * A null argument fails with NullPointerException when unboxed for putBoolean.
	 */
	public void save(Boolean model)
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putBoolean("IS_TRACKED", model);
		editor.apply();
	}

	public Boolean load()
	{
		SharedPreferences preferences = getPreferences();
		// Returns false when nothing has been saved.
		return preferences.getBoolean("IS_TRACKED", false);
	}

	/**
	 * Same as save(), under the name the locator presenter calls.
	 */
	public void setPendingLogin(boolean pendingLogin)
	{
		save(pendingLogin);
	}
}
