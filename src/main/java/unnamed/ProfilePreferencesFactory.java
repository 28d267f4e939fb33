/*
 * Creates a NotLoggedRestaurantPreference from SharedPreferences. create takes the preferences
 * from the provider and sends them, with the module, to provideProfilePreferences, which calls the
 * module's provideNotLoggedRestaurantPreference and throws if it gets null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NotLoggedRestaurantPreference. Module and SharedPreferences provider are final and set
 * at construction.
 */
public final class ProfilePreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    // Object-typed entry point required by the raw Factory interface; it does no work of its own
    // beyond calling create.
    return create();
  }

  public ProfilePreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public NotLoggedRestaurantPreference create() {
    return provideProfilePreferences(module, preferences.get());
  }

  public static ProfilePreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    // Stores the module and provider without calling either; the first SharedPreferences lookup
    // happens in create.
    return new ProfilePreferencesFactory(module, preferences);
  }

  public static NotLoggedRestaurantPreference provideProfilePreferences(PreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideNotLoggedRestaurantPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
