/*
 * Builds a McFamilyInteractor for Dagger. The constructor stores the module and providers for a
 * BusRegistry and a Mo2oApiService. Each getInstance() call, reached directly or through get(),
 * resolves both providers and passes them with the module to the static helper. The helper throws
 * if the module returns null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.McFamilyInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link McFamilyInteractor}
 */
public final class McFamilyInteractorFactory implements Factory {
  /**
   * Module that builds the interactor from the bus and the API service.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Stores references only; neither provider is called until getInstance() runs.
   */
  public McFamilyInteractorFactory(InteractorsModule interactorsModule,
      Provider<BusRegistry> dependencyProvider,
      Provider<Mo2oApiService> apiServiceProvider) {
    this.interactorsModule = interactorsModule;
    this.dependencyProvider = dependencyProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that returns getInstance().
    return getInstance();
  }

  public McFamilyInteractor getInstance() {
    // Both providers are resolved on every call, BusRegistry first.
    return provideMcFamilyInteractor(interactorsModule,
        dependencyProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static, so callers holding resolved values can build the interactor without this factory.
   */
  public static McFamilyInteractor provideMcFamilyInteractor(InteractorsModule instance,
      BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMcFamilyInteractor(dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
