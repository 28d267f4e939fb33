/*
 * Builds a NewDataInteractor for Dagger from a BusRegistry, an AppVersionProvider and a
 * Mo2oApiService, each taken from a provider. get() delegates to getInstance(), which resolves the
 * three providers and calls the static helper with the module. The helper throws if the module
 * returns null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.NewDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link NewDataInteractor}
 */
public final class NewDataInteractorFactory implements Factory {
  /**
   * Module that builds the interactor from the three resolved values.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  /**
   * Supplies the AppVersionProvider, which the module receives second.
   */
  private Provider<AppVersionProvider> versionProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to the typed getInstance().
    return getInstance();
  }

  public NewDataInteractor getInstance() {
    // Providers are queried left to right on every call.
    return provideNewDataInteractor(interactorsModule,
        dependencyProvider.get(), versionProvider.get(), apiServiceProvider.get());
  }

  public static NewDataInteractor provideNewDataInteractor(InteractorsModule instance,
      BusRegistry dependency, AppVersionProvider appVersionProvider,
      Mo2oApiService mo2oApiService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNewDataInteractor(dependency, appVersionProvider, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
