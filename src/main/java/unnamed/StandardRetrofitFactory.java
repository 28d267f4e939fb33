/*
 * Supplies Dagger with the Retrofit instance that DataModule.provideStandardRetrofit builds from
 * the Application. V3ClrRetrofitFactory also produces a Retrofit, from provideV3ClrRetrofit, so
 * whoever wires them must pass the intended one. get() and provide() both refetch the application
 * and go through the static helper.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StandardRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public StandardRetrofitFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    return provideStandardRetrofit(module, applicationProvider.get());
  }

  public Retrofit provide() {
    return provideStandardRetrofit(module, applicationProvider.get());
  }

  public static StandardRetrofitFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new StandardRetrofitFactory(module, applicationProvider);
  }

  /**
   * A null from the module becomes NullPointerException.
   */
  public static Retrofit provideStandardRetrofit(DataModule instance, Application application) {
      return Preconditions.checkNotNull(instance.provideStandardRetrofit(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
