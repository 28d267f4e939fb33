/*
 * Builds a NutritionalDataInteractor for Dagger. The constructor stores the module and providers
 * for a BusRegistry and a Mo2oApiService. Each getInstance() call, reached directly or through
 * get(), resolves both providers and passes them with the module to the static helper. The helper
 * throws if the module returns null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.NutritionalDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link NutritionalDataInteractor}
 */
public final class NutritionalDataInteractorFactory implements Factory {
  /**
   * Module that builds the interactor; it is stored exactly as given to the constructor.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Keeps references only, so building this factory creates no dependencies; they are fetched in
   * getInstance().
   */
  public NutritionalDataInteractorFactory(InteractorsModule interactorsModule,
      Provider<BusRegistry> dependencyProvider,
      Provider<Mo2oApiService> apiServiceProvider) {
    this.interactorsModule = interactorsModule;
    this.dependencyProvider = dependencyProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to getInstance().
    return getInstance();
  }

  public NutritionalDataInteractor getInstance() {
    // Both providers are queried again on every call, so each call asks the module anew.
    return provideNutritionalDataInteractor(interactorsModule,
        dependencyProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static, so code with already resolved values can skip the factory instance.
   */
  public static NutritionalDataInteractor provideNutritionalDataInteractor(
      InteractorsModule instance, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideNutritionalDataInteractor(dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
