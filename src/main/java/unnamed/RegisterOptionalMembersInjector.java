/*
 * A Dagger members injector for RegisterOptionalActivity. injectMembers takes one value from each
 * of the two providers, the presenter first, and assigns them through static setters that also
 * work without providers. Both providers must be non-null when injection runs.
 */
package unnamed;

import com.ralnotra.android.ui.user.register.optional.RegisterOptionalActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterOptionalMembersInjector implements MembersInjector<RegisterOptionalActivity> {
  private Provider<RegisterOptionalPresenter> presenterProvider;

  private Provider<AnalyticsTracker> mcdTrackerProvider;

  

  @Override
  public void injectMembers(RegisterOptionalActivity instance) {
    injectFields(instance);
  }
  
  public void injectFields(RegisterOptionalActivity instance) {
      injectPresenter(instance, presenterProvider.get());
      injectMcdTracker(instance, mcdTrackerProvider.get());
  }
  
  public static void injectPresenter(RegisterOptionalActivity instance,
      RegisterOptionalPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public static void injectMcdTracker(RegisterOptionalActivity instance, AnalyticsTracker mcdTracker
  ) {
    instance.mcdTracker = mcdTracker;
  }

  
}
