/*
 * Yields a SessionIdInteractor: create reads a BusRegistry from the provider and passes it to the
 * module's provideSessionIdInteractor through the static helper, which refuses a null result with
 * a NullPointerException.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.SessionIdInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionIdInteractorFactory implements Factory {
  private InteractorsModule module;

  private Provider<BusRegistry> userSession;

  @Override
  public Object get() {
    return create();
  }

  public SessionIdInteractor create() {
    return provideSessionIdInteractor(module, userSession.get());
  }

  public static SessionIdInteractor provideSessionIdInteractor(InteractorsModule instance, BusRegistry userSession) {
    return Preconditions.checkNotNull(instance.provideSessionIdInteractor(userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
