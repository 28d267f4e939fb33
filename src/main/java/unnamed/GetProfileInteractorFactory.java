/*
 * Builds a GetProfileInteractor for Dagger from an Application, a BusRegistry, a
 * UserProfileRepository and two Mo2oApiService values. The constructor stores the module and one
 * provider per input. getInstance(), reached directly or through get(), resolves all five
 * providers on each call and passes them with the module to the static helper. The helper throws
 * on a null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link GetProfileInteractor}
 */
public final class GetProfileInteractorFactory implements Factory {
  /**
   * Module that builds the interactor; it receives both service instances.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<UserProfileRepository> userProfileRepositoryProvider;
  /**
   * First Mo2oApiService provider; its value becomes the module's fourth argument.
   */
  private Provider<Mo2oApiService> apiServiceProvider;
  /**
   * Second Mo2oApiService provider, passed fifth. The two share a type, so the compiler cannot
   * catch them being swapped, and position alone decides which one the module gets where.
   */
  private Provider<Mo2oApiService> apiServiceProvider2;

  /**
   * Keeps the two service providers in the order given; callers must pass them in the order the
   * module expects.
   */
  public GetProfileInteractorFactory(InteractorsModule interactorsModule,
      Provider<Application> applicationProvider, Provider<BusRegistry> dependencyProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Mo2oApiService> apiServiceProvider, Provider<Mo2oApiService> apiServiceProvider2) {
    this.interactorsModule = interactorsModule;
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.apiServiceProvider2 = apiServiceProvider2;
  }

  @Override
  public Object get() {
    // Forwards the untyped Factory call to the typed getInstance().
    return getInstance();
  }

  public GetProfileInteractor getInstance() {
    // The providers are queried left to right, each once per call, in the helper's parameter
    // order.
    return provideGetProfileInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), userProfileRepositoryProvider.get(),
        apiServiceProvider.get(), apiServiceProvider2.get());
  }

  public static GetProfileInteractor provideGetProfileInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency,
      UserProfileRepository userProfileRepository, Mo2oApiService mo2oApiService,
      Mo2oApiService mo2oApiService2) {
    // The two services are forwarded in the same order they arrive; a null result throws with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideGetProfileInteractor(application, dependency, userProfileRepository,
            mo2oApiService, mo2oApiService2),
                "Cannot return null from a non-@Nullable @Provides method");
  }
}
