/*
 * Yields an UpdateTutorialStatusInteractor by reading a BusRegistry and a Mo2oApiService from
 * providers in create. Both go, with the InteractorsModule, to the module's
 * provideUpdateTutorialStatusInteractor through the static helper, which throws on a null result.
 */
package unnamed;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.UpdateTutorialStatusInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateTutorialStatusInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  private Provider<Mo2oApiService> apiService;

  @Override
  public Object get() {
    return create();
  }

  public UpdateTutorialStatusInteractor create() {
    return provideUpdateTutorialStatusInteractor(module, userSession.get(), apiService.get());
  }

  public static UpdateTutorialStatusInteractor provideUpdateTutorialStatusInteractor(InteractorsModule instance, BusRegistry userSession, Mo2oApiService apiService) {
    // Can be called directly with ready values, bypassing the providers.
    return Preconditions.checkNotNull(instance.provideUpdateTutorialStatusInteractor(userSession, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
