/*
 * Supplies a SaveCookieInDataBaseInteractor built by the module's
 * provideSaveCookieInDataBaseInteractor from a single BusRegistry, which create fetches from its
 * provider on each call. The static helper holds the module call and the non-null check, and get
 * exposes create as Object.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.SaveCookieInDataBaseInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveCookieInDataBaseInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  @Override
  public Object get() {
    return create();
  }

  public SaveCookieInDataBaseInteractor create() {
    return provideSaveCookieInDataBaseInteractor(module, userSession.get());
  }

  public static SaveCookieInDataBaseInteractor provideSaveCookieInDataBaseInteractor(InteractorsModule instance, BusRegistry userSession) {
    return Preconditions.checkNotNull(instance.provideSaveCookieInDataBaseInteractor(userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
