/*
 * Builds a LoginStateRepository from SharedPreferences. create pulls the preferences from the
 * provider and passes them, with the module, to provideCachePreferences. That method delegates to
 * the module's provideNotLoggedTrackerPreference and fails fast on null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LoginStateRepository. Module and SharedPreferences provider are set once, in the
 * constructor.
 */
public final class CachePreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public CachePreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public LoginStateRepository create() {
    // The provider is asked again on each call; whether that yields the same SharedPreferences
    // depends on how its binding is scoped.
    return provideCachePreferences(module, preferences.get());
  }

  public static CachePreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new CachePreferencesFactory(module, preferences);
  }

  public static LoginStateRepository provideCachePreferences(PreferencesModule instance, SharedPreferences preferences) {
    // Static, so the module call can also be made without a factory instance; a null from the
    // module raises NullPointerException here.
    return Preconditions.checkNotNull(instance.provideNotLoggedTrackerPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
