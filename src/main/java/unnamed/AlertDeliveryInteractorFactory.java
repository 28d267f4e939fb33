/*
 * Builds an AlertDeliveryInteractor for Dagger. It takes an Application, a BusRegistry and a
 * Mo2oApiService from their providers and passes them to
 * InteractorsModule.provideAlertDeliveryInteractor. get() runs through getInstance(), which
 * resolves the providers and calls the static helper, and the helper rejects a null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.AlertDeliveryInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link AlertDeliveryInteractor}
 */
public final class AlertDeliveryInteractorFactory implements Factory {
  /**
   * Module that builds the interactor; the static helper dereferences it, so it must be non-null
   * when getInstance() runs.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Untyped entry point for the raw Factory interface; callers that need the concrete type use
    // getInstance().
    return getInstance();
  }

  public AlertDeliveryInteractor getInstance() {
    // Arguments are evaluated left to right, so the providers are queried in that order and again
    // on every call.
    return provideAlertDeliveryInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), apiServiceProvider.get());
  }

  public static AlertDeliveryInteractor provideAlertDeliveryInteractor(
      InteractorsModule instance, Application application,
      BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // get null back.
    return Preconditions.checkNotNull(
        instance.provideAlertDeliveryInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
