/*
 * Lets Dagger obtain the AppVersionProvider that DataModule builds from the Application. The two
 * instance methods are interchangeable: each fetches the application from its provider on every
 * call and delegates to the static helper. That helper returns the module's value, or throws if it
 * is null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppVersionProviderFactory implements Factory<AppVersionProvider> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public AppVersionProviderFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppVersionProvider get() {
    return provideAppVersionProvider(module, applicationProvider.get());
  }

  public AppVersionProvider provide() {
    return provideAppVersionProvider(module, applicationProvider.get());
  }

  public static AppVersionProviderFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new AppVersionProviderFactory(module, applicationProvider);
  }

  /**
   * Callable without a factory instance when the module and application are already at hand; it
   * still rejects a null result with NullPointerException.
   */
  public static AppVersionProvider provideAppVersionProvider(DataModule instance, Application application) {
      return Preconditions.checkNotNull(instance.provideAppVersionProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
