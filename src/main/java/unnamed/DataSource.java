/*
 * Persists a SessionState as two booleans in SharedPreferences under fixed entry names, and
 * rebuilds it from them.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Stores state of first run and login state of user
 */
public class DataSource extends PreferenceStore<SessionState>
{
	public DataSource(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	public void save(SessionState model)
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		// A null state deletes both entries, so the next load() falls back to its defaults.
		if (model == null)
		{
			editor.remove("com.ralnotra.android.SessionDataPreference.isFirstRun");
			editor.remove("com.ralnotra.android.SessionDataPreference.isUserLogged");
		}
		else
		{
			editor.putBoolean("com.ralnotra.android.SessionDataPreference.isFirstRun", model.isPending());
			editor.putBoolean("com.ralnotra.android.SessionDataPreference.isUserLogged", model.isLoggedIn());
		}
		editor.apply();
	}

	public SessionState load()
	{
		SharedPreferences preferences = getPreferences();

		// Never returns null: missing entries default to true for the first-run flag and false for
		// the logged-in flag.
		SessionState sessionData = new SessionState(
				preferences.getBoolean("com.ralnotra.android.SessionDataPreference.isFirstRun", true),
				preferences.getBoolean("com.ralnotra.android.SessionDataPreference.isUserLogged", false));

		return sessionData;
	}
}
