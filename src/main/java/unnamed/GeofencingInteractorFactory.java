/*
 * Builds a GeofencingInteractor for Dagger. The constructor stores the module and providers for an
 * Application, a BusRegistry and a Mo2oApiService. Each getInstance() call, reached directly or
 * through get(), resolves those providers in order and passes the values with the module to the
 * static helper. The helper throws if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.GeofencingInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link GeofencingInteractor}
 */
public final class GeofencingInteractorFactory implements Factory {
  /**
   * Module that constructs the interactor; it is kept exactly as passed in.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Stores references only; nothing is resolved until getInstance() runs, so building the factory
   * creates no dependencies.
   */
  public GeofencingInteractorFactory(InteractorsModule interactorsModule,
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

  public GeofencingInteractor getInstance() {
    // The providers are queried on every call, so each call goes back to the module.
    return provideGeofencingInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static, so code that already has resolved values can build the interactor without this
   * factory.
   */
  public static GeofencingInteractor provideGeofencingInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGeofencingInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
