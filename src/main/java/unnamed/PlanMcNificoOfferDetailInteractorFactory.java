/*
 * Builds a PlanMcNificoOfferDetailInteractor for Dagger from an Application, a BusRegistry and a
 * Retrofit, each taken from a provider. get() delegates to getInstance(), which resolves the three
 * providers and calls the static helper with the module. The helper throws on a null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.domain.interactor.planmcnifico.PlanMcNificoOfferDetailInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for providing an instance of {@link PlanMcNificoOfferDetailInteractor}
 */
public final class PlanMcNificoOfferDetailInteractorFactory
    implements Factory {
  /**
   * Module whose providePlanMcNificoOfferDetailInteractor does the construction.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  /**
   * Supplies the Retrofit instance, which the module receives last.
   */
  private Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to getInstance().
    return getInstance();
  }

  public PlanMcNificoOfferDetailInteractor getInstance() {
    // Each call queries all three providers afresh, in argument order.
    return providePlanMcNificoOfferDetailInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), retrofitProvider.get());
  }

  public static PlanMcNificoOfferDetailInteractor providePlanMcNificoOfferDetailInteractor(
      InteractorsModule instance, Application application,
      BusRegistry dependency, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePlanMcNificoOfferDetailInteractor(application, dependency, retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
