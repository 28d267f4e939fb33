/*
 * Builds an OfferDataInteractor for Dagger from a BusRegistry, a Retrofit and a
 * UserProfileRepository, each taken from a provider. get() runs through getInstance(), which
 * resolves the three providers and passes them with the module to the static helper. The helper
 * throws if the module returns null.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.OfferDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for providing an instance of {@link OfferDataInteractor}
 */
public final class OfferDataInteractorFactory implements Factory {
  /**
   * Module that builds the interactor from the three resolved values.
   */
  private InteractorsModule interactorsModule;
  private Provider<BusRegistry> dependencyProvider;
  /**
   * Supplies the Retrofit instance, which the module receives second.
   */
  private Provider<Retrofit> retrofitProvider;
  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to getInstance().
    return getInstance();
  }

  public OfferDataInteractor getInstance() {
    // Providers are queried left to right on every call, in the helper's parameter order.
    return provideOfferDataInteractor(interactorsModule, dependencyProvider.get(),
        retrofitProvider.get(), userProfileRepositoryProvider.get());
  }

  public static OfferDataInteractor provideOfferDataInteractor(InteractorsModule instance,
      BusRegistry dependency, Retrofit retrofit,
      UserProfileRepository userProfileRepository) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOfferDataInteractor(dependency, retrofit, userProfileRepository),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
