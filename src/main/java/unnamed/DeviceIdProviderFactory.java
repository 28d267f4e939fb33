/*
 * Gives Dagger the DeviceIdProvider that DataModule creates from the Application. get() and
 * provide() do identical work on each call: they fetch the application from its provider and call
 * the static helper. Nothing is cached here, so repeated calls return whatever the module returns
 * each time.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DeviceIdProviderFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return provideDeviceIdProvider(module, applicationProvider.get());
  }

  public DeviceIdProvider provide() {
    return provideDeviceIdProvider(module, applicationProvider.get());
  }

  public static DeviceIdProviderFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new DeviceIdProviderFactory(module, applicationProvider);
  }

  /**
   * Rejects a null module result with NullPointerException carrying the message.
   */
  public static DeviceIdProvider provideDeviceIdProvider(DataModule instance, Application application) {
      return Preconditions.checkNotNull(instance.provideDeviceIdProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
