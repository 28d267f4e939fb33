/*
 * Builds a SetFavoriteBronzeInteractor from an Application, a BusRegistry and a Mo2oApiService
 * taken from their providers. These are passed, with the InteractorsModule, to the static helper,
 * which calls the module's provideSetFavoriteBronzeInteractor and rejects null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.SetFavoriteBronzeInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetFavoriteBronzeInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Application> application;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public SetFavoriteBronzeInteractor create() {
    // All three providers are queried on each call, left to right; an exception from one skips the
    // remaining providers and the module.
    return provideSetFavoriteBronzeInteractor(module, application.get(), userSession.get(), apiService.get());
  }

  public static SetFavoriteBronzeInteractor provideSetFavoriteBronzeInteractor(InteractorsModule instance, Application application, BusRegistry userSession, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideSetFavoriteBronzeInteractor(application, userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
