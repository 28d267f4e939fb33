/*
 * Builds an UpdateLegalUserInteractor. The constructor keeps the module and the session and API
 * service providers. create reads both providers and passes the values to the static
 * provideUpdateLegalUserInteractor, which calls the module method of the same name and rejects
 * null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.user.UpdateLegalUserInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateLegalUserInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  public UpdateLegalUserInteractorFactory(InteractorsModule module,
      Provider<BusRegistry> userSession, Provider<Mo2oApiService> apiService) {
    this.module = module;
    this.userSession = userSession;
    this.apiService = apiService;
  }

  @Override
  public Object get() {
    return create();
  }

  public UpdateLegalUserInteractor create() {
    // The session is fetched before the API service, matching the module method's parameter order.
    return provideUpdateLegalUserInteractor(module, userSession.get(), apiService.get());
  }

  public static UpdateLegalUserInteractor provideUpdateLegalUserInteractor(InteractorsModule instance, BusRegistry userSession, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideUpdateLegalUserInteractor(userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
