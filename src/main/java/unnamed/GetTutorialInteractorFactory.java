/*
 * Builds a GetTutorialInteractor for Dagger from a BusRegistry and a Mo2oApiService taken from
 * providers. get() calls getInstance(), which resolves both providers and passes them with the
 * module to the static helper. The helper throws if the module returns null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.GetTutorialInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link GetTutorialInteractor}
 */
public final class GetTutorialInteractorFactory implements Factory {
  /**
   * Module that builds the interactor from the bus and the API service.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to the typed getInstance().
    return getInstance();
  }

  public GetTutorialInteractor getInstance() {
    // Both providers are queried on every call, BusRegistry first.
    return provideGetTutorialInteractor(interactorsModule,
        dependencyProvider.get(), apiServiceProvider.get());
  }

  public static GetTutorialInteractor provideGetTutorialInteractor(InteractorsModule instance,
      BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideGetTutorialInteractor(dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
