/*
 * Builds an AllergenDataInteractor for Dagger from an Application, a BusRegistry and a
 * Mo2oApiService, each read from its provider. get() delegates to getInstance(), which resolves
 * the three providers and passes them with the module to the static helper. The helper throws if
 * the module yields null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.AllergenDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link AllergenDataInteractor}
 */
public final class AllergenDataInteractorFactory implements Factory {
  /**
   * Module whose provideAllergenDataInteractor does the construction; it must be non-null before
   * getInstance() runs.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Satisfies the untyped Factory contract by returning the typed result of getInstance().
    return getInstance();
  }

  public AllergenDataInteractor getInstance() {
    // Each call queries every provider afresh, in argument order.
    return provideAllergenDataInteractor(interactorsModule, applicationProvider.get(),
        dependencyProvider.get(), apiServiceProvider.get());
  }

  public static AllergenDataInteractor provideAllergenDataInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // silent null.
    return Preconditions.checkNotNull(
        instance.provideAllergenDataInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
