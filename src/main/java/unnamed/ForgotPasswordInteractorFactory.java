/*
 * Builds a ForgotPasswordInteractor for Dagger from an Application, a BusRegistry and a
 * Mo2oApiService, each taken from a provider. get() delegates to getInstance(), which resolves the
 * three providers and calls the static helper with the module. The helper throws on a null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.ForgotPasswordInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link ForgotPasswordInteractor}
 */
public final class ForgotPasswordInteractorFactory implements Factory {
  /**
   * Module whose provideForgotPasswordInteractor performs the construction.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to the typed getInstance().
    return getInstance();
  }

  public ForgotPasswordInteractor getInstance() {
    // Each call resolves every provider afresh, left to right.
    return provideForgotPasswordInteractor(interactorsModule, applicationProvider.get(),
        dependencyProvider.get(), apiServiceProvider.get());
  }

  public static ForgotPasswordInteractor provideForgotPasswordInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideForgotPasswordInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
