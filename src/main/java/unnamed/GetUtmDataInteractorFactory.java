/*
 * Builds a GetUtmDataInteractor for Dagger from a BusRegistry and a UtmTracker, each taken from a
 * provider. get() delegates to getInstance(), which resolves both providers and calls the static
 * helper with the module. The helper throws on a null result.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.utmdata.GetUtmDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link GetUtmDataInteractor}
 */
public final class GetUtmDataInteractorFactory implements Factory {
  /**
   * Module that builds the interactor from the bus and the tracker.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  /**
   * Supplies the UtmTracker passed to the module as its second argument.
   */
  private Provider<UtmTracker> utmProvider;

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to getInstance().
    return getInstance();
  }

  public GetUtmDataInteractor getInstance() {
    return provideGetUtmDataInteractor(interactorsModule,
        dependencyProvider.get(), utmProvider.get());
  }

  public static GetUtmDataInteractor provideGetUtmDataInteractor(InteractorsModule instance,
      BusRegistry dependency, UtmTracker utmTracker) {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetUtmDataInteractor(dependency, utmTracker),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
