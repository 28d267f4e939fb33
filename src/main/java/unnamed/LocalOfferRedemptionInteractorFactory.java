/*
 * Builds a LocalOfferRedemptionInteractor for Dagger. The constructor stores the module and
 * providers for an Application, a BusRegistry and a Mo2oApiService. Each getInstance() call,
 * reached directly or through get(), resolves those providers and passes them with the module to
 * the static helper. The helper throws if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.LocalOfferRedemptionInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link LocalOfferRedemptionInteractor}
 */
public final class LocalOfferRedemptionInteractorFactory
    implements Factory {
  /**
   * Module that builds the interactor; it is stored exactly as passed to the constructor.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Keeps references only, so none of the providers is called until getInstance() runs.
   */
  public LocalOfferRedemptionInteractorFactory(InteractorsModule interactorsModule,
      Provider<Application> applicationProvider, Provider<BusRegistry> dependencyProvider,
      Provider<Mo2oApiService> apiServiceProvider) {
    this.interactorsModule = interactorsModule;
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to the typed getInstance().
    return getInstance();
  }

  public LocalOfferRedemptionInteractor getInstance() {
    // Every call resolves all three providers again, in argument order, so each call goes back to
    // the module.
    return provideLocalOfferRedemptionInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(),
        apiServiceProvider.get());
  }

  /**
   * Static, so code that already holds the resolved values can build the interactor without a
   * factory instance.
   */
  public static LocalOfferRedemptionInteractor provideLocalOfferRedemptionInteractor(
      InteractorsModule instance, Application application,
      BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLocalOfferRedemptionInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
