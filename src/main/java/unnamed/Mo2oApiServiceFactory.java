/*
 * Gives Dagger the Mo2oApiService that DataModule builds from a Retrofit instance supplied by
 * retrofitProvider. Each get() or provide() call asks that provider for a Retrofit and passes it,
 * with the module, to the static helper. Two Retrofit factories appear alongside this one, so
 * which Retrofit feeds retrofitProvider is decided where this factory is constructed.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.modules.DataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Mo2oApiServiceFactory implements Factory<Mo2oApiService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public Mo2oApiServiceFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Mo2oApiService get() {
    return provideMo2oApiService(module, retrofitProvider.get());
  }

  public Mo2oApiService provide() {
    return provideMo2oApiService(module, retrofitProvider.get());
  }

  public static Mo2oApiServiceFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new Mo2oApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException on a null result.
   */
  public static Mo2oApiService provideMo2oApiService(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMo2oApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
