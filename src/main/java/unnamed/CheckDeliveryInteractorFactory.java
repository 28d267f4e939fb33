/*
 * Builds a CheckDeliveryInteractor for Dagger. The constructor stores the module and three
 * providers (Application, BusRegistry, Mo2oApiService) without resolving them. Each getInstance()
 * call, reached directly or through get(), resolves the providers and passes them with the module
 * to the static helper. The helper throws if the module yields null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.CheckDeliveryInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link CheckDeliveryInteractor}
 */
public final class CheckDeliveryInteractorFactory implements Factory {
  /**
   * Module that builds the interactor; the constructor's argument is stored as given.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Only keeps references, so no dependency is created until getInstance() runs.
   */
  public CheckDeliveryInteractorFactory(InteractorsModule interactorsModule,
      Provider<Application> applicationProvider, Provider<BusRegistry> dependencyProvider,
      Provider<Mo2oApiService> apiServiceProvider) {
    this.interactorsModule = interactorsModule;
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to getInstance().
    return getInstance();
  }

  public CheckDeliveryInteractor getInstance() {
    // Providers are resolved left to right on every call, so each call asks the module again.
    return provideCheckDeliveryInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static so that code already holding resolved values can build the interactor without a factory
   * instance.
   */
  public static CheckDeliveryInteractor provideCheckDeliveryInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCheckDeliveryInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
