/*
 * Builds a CategoryDataInteractor for Dagger from an Application, a BusRegistry and a
 * Mo2oApiService taken from providers. get() calls getInstance(), which resolves all three
 * providers in parameter order and hands them with the module to the static helper. The helper
 * throws if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.CategoryDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link CategoryDataInteractor}
 */
public final class CategoryDataInteractorFactory implements Factory {
  /**
   * Module that performs the construction; it is dereferenced on every getInstance() call.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to the typed getInstance().
    return getInstance();
  }

  public CategoryDataInteractor getInstance() {
    // The providers are resolved left to right each time, so every call asks the module anew.
    return provideCategoryDataInteractor(interactorsModule, applicationProvider.get(),
        dependencyProvider.get(), apiServiceProvider.get());
  }

  public static CategoryDataInteractor provideCategoryDataInteractor(InteractorsModule instance,
      Application application, BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCategoryDataInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
