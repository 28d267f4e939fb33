/*
 * Provides a ConfigPreference made by the module's provideConfigPreference from SharedPreferences.
 * create reads the preferences from the provider when called and passes them to the static
 * provideUserPreferences, which does the module call and the null check. newInstance and get are
 * thin forwards to the constructor and create.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ConfigPreference. Module and SharedPreferences provider are fixed at construction.
 */
public final class UserPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public UserPreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public ConfigPreference create() {
    return provideUserPreferences(module, preferences.get());
  }

  public static UserPreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new UserPreferencesFactory(module, preferences);
  }

  public static ConfigPreference provideUserPreferences(PreferencesModule instance, SharedPreferences preferences) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideConfigPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
