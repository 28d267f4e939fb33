/*
 * Fills three fields of the lifecycle object, the profile interactor, the user data repository and
 * the executor, each from its own provider and in that order. Each static setter writes one field
 * directly, so a caller can supply any of the three without a provider, and injectMembers simply
 * runs all three through injectFields.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.GetProfileInteractor;
import com.ralnotra.android.ui.lifecycle.McDLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class McDLifecycleInjector implements MembersInjector<McDLifecycle> {
  private Provider<GetProfileInteractor> profileInteractorProvider;

  private Provider<UserProfileRepository> userDataDelegateProvider;

  private Provider<InteractorScheduler> executorProvider;

  @Override
  public void injectMembers(McDLifecycle instance) {
    injectFields(instance);
  }

  public void injectFields(McDLifecycle instance) {
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectUserDataDelegate(instance, userDataDelegateProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectProfileInteractor(
      McDLifecycle instance, GetProfileInteractor profileInteractor) {
    instance.getProfileInteractor = profileInteractor;
  }

  public static void injectUserDataDelegate(
      McDLifecycle instance, UserProfileRepository userDataDelegate) {
    instance.userDataDelegate = userDataDelegate;
  }

  public static void injectExecutor(McDLifecycle instance, InteractorScheduler executor) {
    instance.executor = executor;
  }
}
