package unnamed;

import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DataSource that PreferencesModule.provideSessionDataPreference builds. Every get() asks
 * the provider for SharedPreferences and calls the module again, so this class caches nothing.
 */
public final class PreferencesStoreFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DataSource provide() {
    return proxyProvideStore(module, sharedPreferencesProvider.get());
  }

  public static PreferencesStoreFactory create(PreferencesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null from provideSessionDataPreference throws a NullPointerException with this message, because the binding
   * is not marked nullable.
   */
  public static DataSource proxyProvideStore(PreferencesModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSessionDataPreference(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
