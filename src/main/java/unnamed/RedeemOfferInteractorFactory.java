/*
 * Yields a RedeemOfferInteractor by taking a BusRegistry and a Mo2oApiService from their providers
 * and passing both, with the InteractorsModule, to the module's provideRedeemOfferInteractor
 * through the static helper. That helper throws NullPointerException on a null result.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.RedeemOfferInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemOfferInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public RedeemOfferInteractor create() {
    // The session provider is queried before the API service provider, following Java's
    // left-to-right argument order.
    return provideRedeemOfferInteractor(module, userSession.get(), apiService.get());
  }

  public static RedeemOfferInteractor provideRedeemOfferInteractor(InteractorsModule instance, BusRegistry userSession, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideRedeemOfferInteractor(userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
