package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the UtmTracker that PreferencesModule.provideUtmDataPreference builds.
 * SharedPreferences is fetched from its provider on every call, and this class caches nothing.
 */
public final class PreferencesRepositoryFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesRepositoryFactory(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public UtmTracker provide() {
    return proxyProvideRepository(module, sharedPreferencesProvider.get());
  }

  public static PreferencesRepositoryFactory create(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesRepositoryFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null result from provideUtmDataPreference throws a NullPointerException rather than being injected
   * as null.
   */
  public static UtmTracker proxyProvideRepository(PreferencesModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideUtmDataPreference(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
