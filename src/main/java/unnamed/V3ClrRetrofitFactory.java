/*
 * Supplies Dagger with the Retrofit instance from DataModule.provideV3ClrRetrofit, built from the
 * Application. It is distinct from the one StandardRetrofitFactory produces, though both have type
 * Retrofit. get() and provide() are identical: each fetches the application anew and calls the
 * static helper, which throws NullPointerException if the module returns null.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class V3ClrRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public V3ClrRetrofitFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    return provideV3ClrRetrofit(module, applicationProvider.get());
  }

  public Retrofit provide() {
    return provideV3ClrRetrofit(module, applicationProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static V3ClrRetrofitFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new V3ClrRetrofitFactory(module, applicationProvider);
  }

  public static Retrofit provideV3ClrRetrofit(DataModule instance, Application application) {
      return Preconditions.checkNotNull(instance.provideV3ClrRetrofit(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
