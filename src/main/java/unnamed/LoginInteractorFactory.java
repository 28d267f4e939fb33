/*
 * Builds a LoginInteractor for Dagger from an Application, a BusRegistry, a Mo2oApiService and a
 * UserProfileRepository, each taken from a provider. get() runs through getInstance(), which
 * resolves the four providers and passes them with the module to the static helper. The helper
 * throws if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link LoginInteractor}
 */
public final class LoginInteractorFactory implements Factory {
  /**
   * Module whose provideLoginInteractor does the construction.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;
  /**
   * Supplies the UserProfileRepository, which the module receives last, after the API service.
   */
  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to getInstance().
    return getInstance();
  }

  public LoginInteractor getInstance() {
    // The providers are queried left to right on each call, matching the helper's parameter order.
    return provideLoginInteractor(interactorsModule, applicationProvider.get(),
        dependencyProvider.get(), apiServiceProvider.get(), userProfileRepositoryProvider.get());
  }

  public static LoginInteractor provideLoginInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency, 
      Mo2oApiService mo2oApiService,
      UserProfileRepository userProfileRepository) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.provideLoginInteractor(application, dependency, mo2oApiService, userProfileRepository),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
