/*
 * Builds a FetchAddressInteractor for Dagger from a BusRegistry and an Android Geocoder, each
 * taken from a provider. get() runs through getInstance(), which resolves both providers and hands
 * them with the module to the static helper. The helper throws if the module returns null.
 */
package unnamed;

import android.location.Geocoder;

import com.ralnotra.android.modules.InteractorsModule;
import com.ralnotra.android.ui.delivery.FetchAddressInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link FetchAddressInteractor}
 */
public final class FetchAddressInteractorFactory implements Factory {
  /**
   * Module that builds the interactor from the bus and the geocoder.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Geocoder> geocoderProvider;

  @Override
  public Object get() {
    // Untyped Factory entry point that returns getInstance().
    return getInstance();
  }

  public FetchAddressInteractor getInstance() {
    // The BusRegistry provider is queried before the Geocoder provider, on every call.
    return provideFetchAddressInteractor(interactorsModule,
        dependencyProvider.get(), geocoderProvider.get());
  }

  public static FetchAddressInteractor provideFetchAddressInteractor(
      InteractorsModule instance, BusRegistry dependency, Geocoder geocoder) {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFetchAddressInteractor(dependency, geocoder),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
