/*
 * Creates a SaveUtmDataInteractor by passing a BusRegistry and a UtmTracker, both read from
 * providers in create, to the module's provideSaveUtmDataInteractor. The static
 * provideSaveUtmDataInteractor performs that call and throws NullPointerException if the module
 * returns null.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.utmdata.SaveUtmDataInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveUtmDataInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  private Provider<UtmTracker> utmTracker;

  @Override
  public Object get() {
    return create();
  }

  public SaveUtmDataInteractor create() {
    // The session provider is read before the tracker provider.
    return provideSaveUtmDataInteractor(module, userSession.get(), utmTracker.get());
  }

  public static SaveUtmDataInteractor provideSaveUtmDataInteractor(InteractorsModule instance, BusRegistry userSession, UtmTracker utmTracker) {
    return Preconditions.checkNotNull(instance.provideSaveUtmDataInteractor(userSession, utmTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
