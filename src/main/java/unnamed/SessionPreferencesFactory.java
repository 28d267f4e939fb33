/*
 * Turns SharedPreferences into a FilterRepository by calling the module's provideFilterPreference.
 * create fetches the preferences from the provider each time and delegates to the static
 * provideSessionPreferences, which does the module call and the null check. get and newInstance
 * only forward to create and the constructor.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for FilterRepository. Module and SharedPreferences provider are final and set
 * at construction.
 */
public final class SessionPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public SessionPreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public FilterRepository create() {
    return provideSessionPreferences(module, preferences.get());
  }

  public static SessionPreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new SessionPreferencesFactory(module, preferences);
  }

  public static FilterRepository provideSessionPreferences(PreferencesModule instance, SharedPreferences preferences) {
    // Throws NullPointerException here rather than handing a null FilterRepository to its
    // consumer.
    return Preconditions.checkNotNull(instance.provideFilterPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
