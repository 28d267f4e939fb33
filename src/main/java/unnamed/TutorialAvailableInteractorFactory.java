/*
 * Supplies a TutorialAvailableInteractor built by the module's provideTutorialAvailableInteractor
 * from a BusRegistry read from its provider in create. The static helper holds the module call and
 * throws NullPointerException on a null result; get returns create's value as Object.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.TutorialAvailableInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialAvailableInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  @Override
  public Object get() {
    return create();
  }

  public TutorialAvailableInteractor create() {
    return provideTutorialAvailableInteractor(module, userSession.get());
  }

  public static TutorialAvailableInteractor provideTutorialAvailableInteractor(InteractorsModule instance, BusRegistry userSession) {
    return Preconditions.checkNotNull(instance.provideTutorialAvailableInteractor(userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
