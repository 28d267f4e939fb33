/*
 * Builds an ExchangeOfferByDeviceInteractor for Dagger from a BusRegistry and a Mo2oApiService;
 * unlike most factories here, it needs no Application. get() calls getInstance(), which resolves
 * both providers and passes them with the module to the static helper. The helper rejects a null
 * result.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.ExchangeOfferByDeviceInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link ExchangeOfferByDeviceInteractor}
 */
public final class ExchangeOfferByDeviceInteractorFactory implements Factory {
  /**
   * Module whose provideExchangeOfferByDeviceInteractor does the construction.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to the typed getInstance().
    return getInstance();
  }

  public ExchangeOfferByDeviceInteractor getInstance() {
    // Both providers are queried on each call, BusRegistry first.
    return provideExchangeOfferByDeviceInteractor(interactorsModule,
        dependencyProvider.get(), apiServiceProvider.get());
  }

  public static ExchangeOfferByDeviceInteractor provideExchangeOfferByDeviceInteractor(
      InteractorsModule instance, BusRegistry dependency,
      Mo2oApiService mo2oApiService) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideExchangeOfferByDeviceInteractor(dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
