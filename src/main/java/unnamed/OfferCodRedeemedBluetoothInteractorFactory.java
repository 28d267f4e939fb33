/*
 * Builds an OfferCodRedeemedBluetoothInteractor for Dagger. The constructor stores the module and
 * providers for a BusRegistry and a Mo2oApiService. Each getInstance() call, reached directly or
 * through get(), resolves both providers and passes the values with the module to the static
 * helper. The helper refuses a null result.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.cod.OfferCodRedeemedBluetoothInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link OfferCodRedeemedBluetoothInteractor}
 */
public final class OfferCodRedeemedBluetoothInteractorFactory
    implements Factory {
  /**
   * Module whose provideOfferCodRedeemedBluetoothInteractor performs the construction.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Stores references only; neither provider is called until getInstance() runs.
   */
  public OfferCodRedeemedBluetoothInteractorFactory(InteractorsModule interactorsModule,
      Provider<BusRegistry> dependencyProvider,
      Provider<Mo2oApiService> apiServiceProvider) {
    this.interactorsModule = interactorsModule;
    this.dependencyProvider = dependencyProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that returns the typed getInstance().
    return getInstance();
  }

  public OfferCodRedeemedBluetoothInteractor getInstance() {
    // Both providers are resolved on each call, BusRegistry first, so every call goes back to the
    // module.
    return provideOfferCodRedeemedBluetoothInteractor(interactorsModule,
        dependencyProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static, so callers that already hold the bus and the service can build the interactor without
   * a factory instance.
   */
  public static OfferCodRedeemedBluetoothInteractor provideOfferCodRedeemedBluetoothInteractor(
      InteractorsModule instance, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOfferCodRedeemedBluetoothInteractor(dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
