/*
 * Builds a GetFavoriteSiteFromBBDDInteractor for Dagger from five inputs: a Retrofit, a
 * BusRegistry, an IntegerPreference, a NotLoggedRestaurantPreference and a UserProfileRepository.
 * The constructor stores the module and a provider for each input. getInstance(), reached directly
 * or through get(), resolves every provider on each call and passes the values with the module to
 * the static helper. The helper refuses a null result.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.GetFavoriteSiteFromBBDDInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for providing an instance of {@link GetFavoriteSiteFromBBDDInteractor}
 */
public final class GetFavoriteSiteFromBBDDInteractorFactory
    implements Factory {
  /**
   * Module that builds the interactor from the five resolved values.
   */
  private InteractorsModule interactorsModule;
  /**
   * Supplies the Retrofit instance handed to the module as its first argument.
   */
  private Provider<Retrofit> retrofitProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<IntegerPreference> integerPreferenceProvider;
  /**
   * Provider for the restaurant preference, passed fourth to the module.
   */
  private Provider<NotLoggedRestaurantPreference> notLoggedRestaurantPreferenceProvider;
  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Stores the module and the five providers without calling them, so no dependency is created
   * until getInstance().
   */
  public GetFavoriteSiteFromBBDDInteractorFactory(InteractorsModule interactorsModule,
      Provider<Retrofit> retrofitProvider, Provider<BusRegistry> dependencyProvider,
      Provider<IntegerPreference> integerPreferenceProvider,
      Provider<NotLoggedRestaurantPreference> notLoggedRestaurantPreferenceProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.interactorsModule = interactorsModule;
    this.retrofitProvider = retrofitProvider;
    this.dependencyProvider = dependencyProvider;
    this.integerPreferenceProvider = integerPreferenceProvider;
    this.notLoggedRestaurantPreferenceProvider = notLoggedRestaurantPreferenceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point that forwards to getInstance().
    return getInstance();
  }

  public GetFavoriteSiteFromBBDDInteractor getInstance() {
    // The five providers are resolved left to right on every call, in the same order as the
    // helper's parameters.
    return provideGetFavoriteSiteFromBBDDInteractor(interactorsModule,
        retrofitProvider.get(), dependencyProvider.get(), integerPreferenceProvider.get(),
        notLoggedRestaurantPreferenceProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Static, so callers that already hold resolved values can build the interactor without a
   * factory instance.
   */
  public static GetFavoriteSiteFromBBDDInteractor provideGetFavoriteSiteFromBBDDInteractor(
      InteractorsModule instance,
      Retrofit retrofit,
      BusRegistry busRegistry,
      IntegerPreference integerPreference,
      NotLoggedRestaurantPreference notLoggedRestaurantPreference,
      UserProfileRepository userProfileRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGetFavoriteSiteFromBBDDInteractor(retrofit, busRegistry, integerPreference,
            notLoggedRestaurantPreference, userProfileRepository),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
