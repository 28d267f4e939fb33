/*
 * Provides a DailyRefreshStore built by the module's provideLastGeoNotificationPreference from
 * SharedPreferences. create reads the preferences from the provider at call time and passes them
 * through the static provideLocationPreferences, which turns a null result into a
 * NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public LocationPreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public DailyRefreshStore create() {
    return provideLocationPreferences(module, preferences.get());
  }

  public static LocationPreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    // Equivalent to calling the constructor; nothing is created or read from the provider yet.
    return new LocationPreferencesFactory(module, preferences);
  }

  public static DailyRefreshStore provideLocationPreferences(PreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideLastGeoNotificationPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
