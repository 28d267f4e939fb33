/*
 * Turns SharedPreferences into LocalePreferences for the injection graph. get calls create, which
 * fetches the preferences from the provider; the static provideLocalePreferences then hands them
 * to the module's provideGeofenceMcautoPreference and checks the result. The module and provider
 * are final and set once.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalePreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public LocalePreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public LocalePreferences create() {
    // Any exception thrown by the provider propagates before the module is reached.
    return provideLocalePreferences(module, preferences.get());
  }

  public static LocalePreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new LocalePreferencesFactory(module, preferences);
  }

  public static LocalePreferences provideLocalePreferences(PreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideGeofenceMcautoPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
