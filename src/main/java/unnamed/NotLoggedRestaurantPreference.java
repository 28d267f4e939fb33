package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.data.RestaurantData;

public class NotLoggedRestaurantPreference extends PreferenceStore<RestaurantData>
{
	public NotLoggedRestaurantPreference(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	public void save(RestaurantData model)
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		if (model == null || model.isEmpty())
		{
			// HAS_DATA is kept as false rather than removed, so load() can tell a cleared value
			// apart without reading ID.
			editor.putBoolean("HAS_DATA", false);
			editor.remove("ID");
			editor.remove("NAME");
		}
		else
		{
			editor.putBoolean("HAS_DATA", true);
			editor.putInt("ID", model.getRestaurantId());
			editor.putString("NAME", model.getName());
		}
		editor.apply();
	}

	public RestaurantData load()
	{
		SharedPreferences preferences = getPreferences();
		final boolean hasRestaurant = preferences.getBoolean("HAS_DATA", false);
		if (!hasRestaurant)
		{
			// Never returns null. Id -1, as the ID default below, stands for nothing stored.
			return new RestaurantData(-1, null);
		}
		RestaurantData restaurantData = new RestaurantData();
		restaurantData.setRestaurantId(preferences.getInt("ID", -1));
		restaurantData.setName(preferences.getString("NAME", ""));
		// Drive-thru is always set to true on load. It is never saved.
		restaurantData.setDriveThru(true);
		return restaurantData;
	}

	/**
	 * Same as load(), under the name the locator presenter calls.
	 */
	public RestaurantData getSavedRestaurant()
	{
		return load();
	}

	/**
	 * Same as save(), under the name the locator presenter calls.
	 */
	public void saveRestaurant(RestaurantData restaurant)
	{
		save(restaurant);
	}
}
