/*
 * Produces an InfoPreference for injection: get and create read a SharedPreferences from the
 * stored provider and pass it, with the stored PreferencesModule, to the static
 * provideAppPreferences. That method calls the module's provideCachePreference and rejects a null
 * result. Both dependencies are final and set by the constructor or newInstance.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferences;

  @Override
  public Object get() {
    // Satisfies the raw Factory contract, so the result is typed only as Object; create returns
    // the same value typed as InfoPreference.
    return create();
  }

  public AppPreferencesFactory(PreferencesModule module, Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public InfoPreference create() {
    return provideAppPreferences(module, preferences.get());
  }

  public static AppPreferencesFactory newInstance(PreferencesModule module, Provider<SharedPreferences> preferences) {
    return new AppPreferencesFactory(module, preferences);
  }

  public static InfoPreference provideAppPreferences(PreferencesModule instance, SharedPreferences preferences) {
    // Throws NullPointerException with this message if the module returns null, instead of handing
    // a null to the caller.
    return Preconditions.checkNotNull(instance.provideCachePreference(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
