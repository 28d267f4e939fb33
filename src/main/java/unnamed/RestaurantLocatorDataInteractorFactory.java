/*
 * Produces a RestaurantLocatorDataInteractor from an Application, a BusRegistry, a Mo2oApiService,
 * a GoogleApiService and a Geocoder. The constructor keeps the InteractorsModule and one provider
 * per dependency. create draws a value from each provider and passes them to the static
 * provideRestaurantLocatorDataInteractor, which calls the module's method and turns a null result
 * into a NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.location.Geocoder;

import com.ralnotra.android.data.GoogleApiService;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.RestaurantLocatorDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestaurantLocatorDataInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<Application> application;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  private Provider<GoogleApiService> googleApiService;

  private Provider<Geocoder> geocoder;

  public RestaurantLocatorDataInteractorFactory(InteractorsModule module,
      Provider<Application> application, Provider<BusRegistry> userSession,
      Provider<Mo2oApiService> apiService, Provider<GoogleApiService> googleApiService,
      Provider<Geocoder> geocoder) {
    this.module = module;
    this.application = application;
    this.userSession = userSession;
    this.apiService = apiService;
    this.googleApiService = googleApiService;
    this.geocoder = geocoder;
  }

  @Override
  public Object get() {
    return create();
  }

  public RestaurantLocatorDataInteractor create() {
    // On each call the providers are queried left to right, application first and geocoder last; a
    // provider that throws skips the rest and the module call.
    return provideRestaurantLocatorDataInteractor(module, application.get(), userSession.get(), apiService.get(), googleApiService.get(), geocoder.get());
  }

  public static RestaurantLocatorDataInteractor provideRestaurantLocatorDataInteractor(InteractorsModule instance, Application application, BusRegistry userSession, Mo2oApiService apiService, GoogleApiService googleApiService, Geocoder geocoder) {
    // Unlike the restaurant data factory in this package, this module method takes the Application
    // rather than a Retrofit instance.
    return Preconditions.checkNotNull(instance.provideRestaurantLocatorDataInteractor(application, userSession, apiService, googleApiService, geocoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
