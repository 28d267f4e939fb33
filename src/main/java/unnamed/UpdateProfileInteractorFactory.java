/*
 * Creates an UpdateProfileInteractor from an Application, a BusRegistry, a UserProfileRepository
 * and a Mo2oApiService. create draws one value from each provider and passes them, in that order,
 * to the static provideUpdateProfileInteractor. That method forwards them to the module and throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.UpdateProfileInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory. It is the only one here that also takes UserProfileRepository, alongside application,
 * session and API service.
 */
public final class UpdateProfileInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Application> application;

  private Provider<BusRegistry> userSession;

  /**
   * Supplies the profile repository, which is passed third, between the session and the API
   * service.
   */
  private Provider<UserProfileRepository> profileData;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public UpdateProfileInteractor create() {
    // Providers are queried left to right on each call; an exception from one stops the rest and
    // the module call.
    return provideUpdateProfileInteractor(module, application.get(), userSession.get(), profileData.get(), apiService.get());
  }

  public static UpdateProfileInteractor provideUpdateProfileInteractor(InteractorsModule instance, Application application, BusRegistry userSession, UserProfileRepository profileData, Mo2oApiService apiService) {
    return Preconditions.checkNotNull(instance.provideUpdateProfileInteractor(application, userSession, profileData, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
