/*
 * Builds a ProductDataInteractor by pulling an Application, a BusRegistry and a Mo2oApiService
 * from their providers. These go, with the InteractorsModule, to the static
 * provideProductDataInteractor, which calls the module's method of the same name and rejects a
 * null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.ProductDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDataInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Application> application;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public ProductDataInteractor create() {
    // Java evaluates arguments left to right, so the providers are queried in this order; a
    // provider that throws stops the later ones and the module call.
    return provideProductDataInteractor(module, application.get(), userSession.get(), apiService.get());
  }

  public static ProductDataInteractor provideProductDataInteractor(InteractorsModule instance, Application application, BusRegistry userSession, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideProductDataInteractor(application, userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
