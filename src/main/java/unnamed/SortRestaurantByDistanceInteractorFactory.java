/*
 * Creates a SortRestaurantByDistanceInteractor from a BusRegistry. The constructor or newInstance
 * fixes the module and session provider as final fields. create reads the provider and hands the
 * value to the module's provideSortRestaurantByDistanceInteractor through the static helper, which
 * enforces a non-null result.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.SortRestaurantByDistanceInteractor;
import com.ralnotra.android.modules.InteractorsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortRestaurantByDistanceInteractorFactory implements Factory {
  private final InteractorsModule module;

  private final Provider<BusRegistry> userSession;

  @Override
  public Object get() {
    return create();
  }

  public SortRestaurantByDistanceInteractorFactory(InteractorsModule module, Provider<BusRegistry> userSession) {
    this.module = module;
    this.userSession = userSession;
  }

  public SortRestaurantByDistanceInteractor create() {
    return provideSortRestaurantByDistanceInteractor(module, userSession.get());
  }

  public static SortRestaurantByDistanceInteractorFactory newInstance(InteractorsModule module, Provider<BusRegistry> userSession) {
    // Only wraps the constructor; the provider stays untouched until create.
    return new SortRestaurantByDistanceInteractorFactory(module, userSession);
  }

  public static SortRestaurantByDistanceInteractor provideSortRestaurantByDistanceInteractor(InteractorsModule instance, BusRegistry userSession) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSortRestaurantByDistanceInteractor(userSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
