/*
 * Lets Dagger obtain the AppDataStore from DataModule, which builds it from the Application. get()
 * and provide() both ask the application provider again on every call and go through the static
 * provideAppDataStore, the only place the null check lives. create() just wraps the constructor.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDataStoreFactory implements Factory<AppDataStore> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public AppDataStoreFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDataStore get() {
    return provideAppDataStore(module, applicationProvider.get());
  }

  public AppDataStore provide() {
    return provideAppDataStore(module, applicationProvider.get());
  }

  public static AppDataStoreFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new AppDataStoreFactory(module, applicationProvider);
  }

  /**
   * A null from the module ends in NullPointerException with the message below.
   */
  public static AppDataStore provideAppDataStore(DataModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAppDataStore(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
