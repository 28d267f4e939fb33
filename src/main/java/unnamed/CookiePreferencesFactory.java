/*
 * Creates an IntegerPreference on demand. create reads SharedPreferences from the held provider
 * and routes it through the static provideCookiePreferences into the module's
 * provideFavoriteRestaurantSitePreference, then checks that the result is not null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for IntegerPreference. Its module and SharedPreferences provider are set once, in
 * the constructor.
 */
public final class CookiePreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    // Bridges the raw Factory interface to create; the IntegerPreference type is lost in the
    // Object return.
    return create();
  }

  public CookiePreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public IntegerPreference create() {
    return provideCookiePreferences(module, preferences.get());
  }

  public static CookiePreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    // Only stores the two arguments; no SharedPreferences is read until create runs.
    return new CookiePreferencesFactory(module, preferences);
  }

  public static IntegerPreference provideCookiePreferences(PreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideFavoriteRestaurantSitePreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
