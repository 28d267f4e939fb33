/*
 * Supplies GamingPreferences for injection by passing the SharedPreferences from its provider,
 * together with the fixed PreferencesModule, to the module's provideRedeemKioskPreference. The
 * static provideGamingPreferences does the module call and the null check, so create and get are
 * thin wrappers over it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamingPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    return create();
  }

  public GamingPreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public GamingPreferences create() {
    return provideGamingPreferences(module, preferences.get());
  }

  public static GamingPreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new GamingPreferencesFactory(module, preferences);
  }

  public static GamingPreferences provideGamingPreferences(PreferencesModule instance, SharedPreferences preferences) {
    // A null from the module throws NullPointerException carrying this message instead of
    // returning.
    return Preconditions.checkNotNull(instance.provideRedeemKioskPreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
