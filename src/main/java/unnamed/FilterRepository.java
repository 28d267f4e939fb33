/*
 * Stores a search Filter in SharedPreferences as separate entries under fixed names and rebuilds
 * it on load. save() writes radius, sort order, cuisine, latitude, longitude and category ids, or
 * removes all six when given null. load() treats a missing radius entry as no filter and returns
 * null. getFilter() and setFilter() are plain aliases of load() and save().
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;

import com.ralnotra.android.data.Filter;

import java.util.List;

public class FilterRepository extends PreferenceStore<Filter>
{
	public FilterRepository(SharedPreferences preferences, String key)
	{
		super(preferences, key);
	}

	public void save(Filter model)
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		if (model == null)
		{
			editor.remove("com.ralnotra.android.FilterPreference.RADIUS");
			editor.remove("com.ralnotra.android.FilterPreference.ADDRESS");
			editor.remove("com.ralnotra.android.FilterPreference.SECONDARY_ADDRESS");
			editor.remove("com.ralnotra.android.FilterPreference.LATITUDE");
			editor.remove("com.ralnotra.android.FilterPreference.LONGITUDE");
			editor.remove("com.ralnotra.android.FilterPreference.CHARACTERISTICS");
		}
		else
		{
			// Radius, latitude and longitude are narrowed to float; near 40 degrees a float step
			// is about 4e-6 degrees, so coordinates come back slightly rounded.
			editor.putFloat("com.ralnotra.android.FilterPreference.RADIUS", (float) model.getRadius());
			// The entry names do not match their contents: the ADDRESS entry holds the sort order
			// and the SECONDARY_ADDRESS entry holds the cuisine, and load() reads them back the
			// same way.
			editor.putString("com.ralnotra.android.FilterPreference.ADDRESS", model.getSortBy());
			editor.putString("com.ralnotra.android.FilterPreference.SECONDARY_ADDRESS", model.getCuisine());

			Location location = model.getLocation();
			// With no location, 0,0 is written, so load() later returns a Location at 0,0 instead
			// of none.
			final float lat = location != null ? (float) location.getLatitude() : 0.0f;
			final float lon = location != null ? (float) location.getLongitude() : 0.0f;
			editor.putFloat("com.ralnotra.android.FilterPreference.LATITUDE", lat);
			editor.putFloat("com.ralnotra.android.FilterPreference.LONGITUDE", lon);

			List<Integer> categories = model.getCategoryIds();
			String joinedCategories = IntegerListHelper.joinIntList(categories);
			editor.putString("com.ralnotra.android.FilterPreference.CHARACTERISTICS", joinedCategories);
		}
		editor.apply();
	}

	public Filter load()
	{
		SharedPreferences preferences = getPreferences();
		String kRadiusKey = "com.ralnotra.android.FilterPreference.RADIUS";
		// The radius entry marks whether a filter was ever saved; save(null) removes it, so after
		// that this returns null.
		if (!preferences.contains(kRadiusKey)) return null;

		Filter filter = new Filter();

		final float radius = preferences.getFloat(kRadiusKey, 0.0f);
		filter.setRadius(radius);

		final String sortBy = preferences.getString("com.ralnotra.android.FilterPreference.ADDRESS", null);
		filter.setSortBy(sortBy);

		final String cuisine = preferences.getString("com.ralnotra.android.FilterPreference.SECONDARY_ADDRESS", null);
		filter.setCuisine(cuisine);

		Location location = new Location("");
		location.setLatitude(preferences.getFloat("com.ralnotra.android.FilterPreference.LATITUDE", 0.0f));
		location.setLongitude(preferences.getFloat("com.ralnotra.android.FilterPreference.LONGITUDE", 0.0f));
		filter.setLocation(location);

		String categoriesString = preferences.getString("com.ralnotra.android.FilterPreference.CHARACTERISTICS", null);
		List<Integer> categories = IntegerListHelper.parseIntList(categoriesString);
		filter.setCategoryIds(categories);

		return filter;
	}

	/**
	 * Same as load(), under the name the locator presenter calls.
	 */
	public Filter getFilter()
	{
		return load();
	}

	/**
	 * Same as save(), under the name the locator presenter calls.
	 */
	public void setFilter(Filter filter)
	{
		save(filter);
	}
}
