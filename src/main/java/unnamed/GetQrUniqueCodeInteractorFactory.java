/*
 * Builds a GetQrUniqueCodeInteractor for Dagger from an Application, a BusRegistry, a
 * Mo2oApiService and a Retrofit, each taken from a provider. get() runs through getInstance(),
 * which resolves the four providers and passes them with the module to the static helper. The
 * helper throws if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.qruniquecode.GetQrUniqueCodeInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for providing an instance of {@link GetQrUniqueCodeInteractor}
 */
public final class GetQrUniqueCodeInteractorFactory implements Factory {
  /**
   * Module whose provideGetQrUniqueCodeInteractor does the construction.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;
  /**
   * Supplies the Retrofit instance, which the module receives last.
   */
  private Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    // Untyped Factory entry point that returns getInstance().
    return getInstance();
  }

  public GetQrUniqueCodeInteractor getInstance() {
    // All four providers are resolved on each call, left to right.
    return provideGetQrUniqueCodeInteractor(interactorsModule, applicationProvider.get(),
        dependencyProvider.get(), apiServiceProvider.get(), retrofitProvider.get());
  }

  public static GetQrUniqueCodeInteractor provideGetQrUniqueCodeInteractor(
      InteractorsModule instance, Application application,
      BusRegistry dependency, Mo2oApiService mo2oApiService, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetQrUniqueCodeInteractor(application,
            dependency, mo2oApiService, retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
  }
}
