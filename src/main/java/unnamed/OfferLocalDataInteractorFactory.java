/*
 * Builds an OfferLocalDataInteractor for Dagger. The constructor stores the module and providers
 * for a BusRegistry, a Retrofit and a Mo2oApiService. Each getInstance() call, reached directly or
 * through get(), resolves the three providers in that order and passes them with the module to the
 * static helper. The helper throws if the module returns null.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.OfferLocalDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for providing an instance of {@link OfferLocalDataInteractor}
 */
public final class OfferLocalDataInteractorFactory implements Factory {
  /**
   * Module that builds the interactor; it is kept exactly as passed in.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  /**
   * Stores references only, so no dependency is created until getInstance() runs.
   */
  public OfferLocalDataInteractorFactory(InteractorsModule interactorsModule,
      Provider<BusRegistry> dependencyProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Mo2oApiService> apiServiceProvider) {
    this.interactorsModule = interactorsModule;
    this.dependencyProvider = dependencyProvider;
    this.retrofitProvider = retrofitProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to the typed getInstance().
    return getInstance();
  }

  public OfferLocalDataInteractor getInstance() {
    // All three providers are resolved on every call, left to right, so each call goes back to the
    // module.
    return provideOfferLocalDataInteractor(interactorsModule,
        dependencyProvider.get(), retrofitProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static, so code that already holds the resolved values can build the interactor without a
   * factory instance.
   */
  public static OfferLocalDataInteractor provideOfferLocalDataInteractor(
      InteractorsModule instance, BusRegistry dependency, Retrofit retrofit,
      Mo2oApiService mo2oApiService) {
    // Converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOfferLocalDataInteractor(dependency, retrofit, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
