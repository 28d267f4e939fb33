/*
 * Dagger factory that obtains SharedPreferences from PreferencesModule.provideSharedPreferences,
 * asking the application provider again on every get(). It caches nothing itself, so any reuse
 * comes from scoping applied around it. A null from the module throws NullPointerException with
 * the given message instead of being injected.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.ralnotra.android.modules.PreferencesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(PreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SharedPreferences provide() {
    return proxyProvideSharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(PreferencesModule module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(PreferencesModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
