/*
 * Builds a CharacteristicDataInteractor for Dagger by resolving providers for an Application, a
 * BusRegistry and a Mo2oApiService. It then passes them to
 * InteractorsModule.provideCharacteristicDataInteractor. get() delegates to getInstance(), which
 * feeds the resolved values to the static helper that guards against a null result.
 */
package unnamed;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.CharacteristicDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for providing an instance of {@link CharacteristicDataInteractor}
 */
public final class CharacteristicDataInteractorFactory
    implements Factory {
  /**
   * Module used by the static helper; it must be non-null by the time getInstance() is called.
   */
  private InteractorsModule interactorsModule;
  private Provider<Application> applicationProvider;
  private Provider<BusRegistry> dependencyProvider;
  private Provider<Mo2oApiService> apiServiceProvider;

  @Override
  public Object get() {
    // Forwards the untyped Factory call to the typed getInstance().
    return getInstance();
  }

  public CharacteristicDataInteractor getInstance() {
    // All three providers are queried on each call, in the order they appear here.
    return provideCharacteristicDataInteractor(interactorsModule,
        applicationProvider.get(), dependencyProvider.get(), apiServiceProvider.get());
  }

  public static CharacteristicDataInteractor provideCharacteristicDataInteractor(
      InteractorsModule instance, Application application,
      BusRegistry dependency, Mo2oApiService mo2oApiService) {
    // If the module returns null, this throws NullPointerException with the message rather than
    // handing null on.
    return Preconditions.checkNotNull(
        instance.provideCharacteristicDataInteractor(application, dependency, mo2oApiService),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
