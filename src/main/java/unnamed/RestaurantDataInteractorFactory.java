/*
 * Builds a RestaurantDataInteractor from five collaborators: a Retrofit instance, a BusRegistry, a
 * Mo2oApiService, a GoogleApiService and a Geocoder. The constructor captures one provider for
 * each, plus the InteractorsModule. create asks each provider for a value and forwards the values,
 * in the same order, to the module's provideRestaurantDataInteractor through the static helper,
 * which throws on null.
 */
package unnamed;

import android.location.Geocoder;

import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.RestaurantDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestaurantDataInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Retrofit> retrofit;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  private Provider<GoogleApiService> googleApiService;

  private Provider<Geocoder> geocoder;

  public RestaurantDataInteractorFactory(InteractorsModule module, Provider<Retrofit> retrofit,
      Provider<BusRegistry> userSession, Provider<Mo2oApiService> apiService,
      Provider<GoogleApiService> googleApiService, Provider<Geocoder> geocoder) {
    this.module = module;
    this.retrofit = retrofit;
    this.userSession = userSession;
    this.apiService = apiService;
    this.googleApiService = googleApiService;
    this.geocoder = geocoder;
  }

  @Override
  public Object get() {
    return create();
  }

  public RestaurantDataInteractor create() {
    // Arguments are evaluated left to right, so retrofit is fetched first and geocoder last; if an
    // earlier provider throws, the later ones are not queried and the module is not called.
    return provideRestaurantDataInteractor(module, retrofit.get(), userSession.get(), apiService.get(), googleApiService.get(), geocoder.get());
  }

  public static RestaurantDataInteractor provideRestaurantDataInteractor(InteractorsModule instance, Retrofit retrofit, BusRegistry userSession, Mo2oApiService apiService, GoogleApiService googleApiService, Geocoder geocoder) {
    // Callable without a factory instance; the module's result passes through the same non-null
    // check.
    return Preconditions.checkNotNull(instance.provideRestaurantDataInteractor(retrofit, userSession, apiService, googleApiService, geocoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
