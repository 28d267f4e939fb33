/*
 * Supplies RequestGamingUrlInteractor instances. The constructor stores the module and the session
 * and API service providers. Each create call reads both providers and passes the values to the
 * module's provideRequestGamingUrlInteractor through the static helper, which rejects null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.RequestGamingUrlInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestGamingUrlInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  public RequestGamingUrlInteractorFactory(InteractorsModule module,
      Provider<BusRegistry> userSession, Provider<Mo2oApiService> apiService) {
    this.module = module;
    this.userSession = userSession;
    this.apiService = apiService;
  }

  @Override
  public Object get() {
    return create();
  }

  public RequestGamingUrlInteractor create() {
    return provideRequestGamingUrlInteractor(module, userSession.get(), apiService.get());
  }

  public static RequestGamingUrlInteractor provideRequestGamingUrlInteractor(InteractorsModule instance, BusRegistry userSession, Mo2oApiService apiService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRequestGamingUrlInteractor(userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
