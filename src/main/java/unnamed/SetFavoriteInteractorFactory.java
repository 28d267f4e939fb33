/*
 * Produces a SetFavoriteInteractor. create reads an Application, a BusRegistry and a
 * Mo2oApiService from providers and forwards them to provideSetFavoriteInteractor. That method
 * passes them to the module method of the same name and throws NullPointerException if it returns
 * null, and get exposes create through the raw Factory interface.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.SetFavoriteInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetFavoriteInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Application> application;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public SetFavoriteInteractor create() {
    // Providers are read again on each call, in argument order.
    return provideSetFavoriteInteractor(module, application.get(), userSession.get(), apiService.get());
  }

  public static SetFavoriteInteractor provideSetFavoriteInteractor(InteractorsModule instance, Application application, BusRegistry userSession, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideSetFavoriteInteractor(application, userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
