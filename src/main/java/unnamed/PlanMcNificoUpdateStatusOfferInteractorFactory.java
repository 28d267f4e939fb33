/*
 * Builds a PlanMcNificoUpdateStatusOfferInteractor for Dagger from an Application, a BusRegistry
 * and a Mo2oApiService, each taken from a provider. get() runs through getInstance(), which
 * resolves the providers and passes them with the module to the static helper. The helper throws
 * if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoUpdateStatusOfferInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link PlanMcNificoUpdateStatusOfferInteractor}
 */
public final class PlanMcNificoUpdateStatusOfferInteractorFactory
    implements Factory {
  /**
   * Module that builds the interactor from the three resolved values.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Untyped Factory entry point that returns the typed getInstance().
    return getInstance();
  }

  public PlanMcNificoUpdateStatusOfferInteractor getInstance() {
    // The providers are queried left to right on every call, so each call asks the module again.
    return providePlanMcNificoUpdateStatusOfferInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static, so callers that already hold the values can build the interactor without a factory
   * instance.
   */
  public static PlanMcNificoUpdateStatusOfferInteractor providePlanMcNificoUpdateStatusOfferInteractor(
      InteractorsModule instance, Application application,
      BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        instance.providePlanMcNificoUpdateStatusOfferInteractor(application, dependency,
            mo2oApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
